package com.garvelor.app.photosurprise.ui;

import androidx.fragment.app.p;

import p6.a_2;

import q6.k_2;

/**
 * Returns fragment.Z().o() on every call; nothing is cached between calls.
 */
public final class ViewModelFactoryProvider extends k_2 implements a_2 {
    public final p fragment;

    @Override
    public final Object c() {
        return fragment.Z().o();
    }

    public ViewModelFactoryProvider(p fragment) {
        super(0);
        this.fragment = fragment;
    }
}
