/*
 * Starts the fragment's postponed enter transition when run. MainCoverFragment schedules it at the
 * parent's first pre-draw, which ends the postponement begun in onCreateView.
 */
package com.garvelor.app.photosurprise.ui;

import android.view.View;
import android.view.ViewGroup;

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
        mainCoverFragment.startPostponedEnterTransition();
    }
}
