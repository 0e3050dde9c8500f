/*
 * Returns the hosting activity's ViewModelStore when invoked, so view models created through it
 * are scoped to the activity and outlive this fragment's view and instance. requireActivity throws
 * IllegalStateException when the fragment is not attached.
 */
package com.garvelor.app.photosurprise.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewStoreOfFragment = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewStoreOfFragment, "requireActivity().viewModelStore");
        return viewStoreOfFragment;
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
