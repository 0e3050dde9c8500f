package com.garvelor.app.photosurprise.ui;

import androidx.fragment.app.p;
import androidx.lifecycle.r0_2;

import p6.a_2;

import q6.j_2;
import q6.k_2;

/**
 * Supplies the store from fragment.Z() each time c() is called; nothing is cached.
 */
public final class ViewModelStoreProvider extends k_2 implements a_2 {
    public final p fragment;

    @Override
    public final Object c() {
        r0_2 viewStoreOfFragment = fragment.Z().v();
        j_2.d(viewStoreOfFragment, "requireActivity().viewModelStore");
        return viewStoreOfFragment;
    }

    public ViewModelStoreProvider(p fragment) {
        super(0);
        this.fragment = fragment;
    }
}
