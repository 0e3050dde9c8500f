package com.garvelor.app.photosurprise.ui;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.q_2;

public final class RefreshRunnable implements Runnable {
    public final View group;
    public final MainCoverFragment fragment;

    public RefreshRunnable(ViewGroup viewGroup, MainCoverFragment mainCoverFragment) {
        this.group = viewGroup;
        this.fragment = mainCoverFragment;
    }

    @Override
    public final void run() {
        MainCoverFragment mainCoverFragment = this.fragment;
        if (mainCoverFragment.T == null || !mainCoverFragment.k().o) {
            return;
        }
        if (mainCoverFragment.D == null) {
            mainCoverFragment.k().o = false;
            return;
        }
        // Calls g(true) directly when already on the looper of D.m; otherwise it posts to the
        // front of that queue, ahead of pending messages.
        if (Looper.myLooper() == mainCoverFragment.D.m.getLooper()) {
            mainCoverFragment.g(true);
        } else {
            mainCoverFragment.D.m.postAtFrontOfQueue(new q_2(mainCoverFragment));
        }
    }
}
