package app.collage;

import android.view.View;

import com.garvelor.app.photosurprise.ui.MainCoverFragment;

/**
 * Opens the picker for the photo that becomes the four covers; MainCoverPickResultHandler gets the
 * picked image.
 */
public final class CoverActionClickListener implements View.OnClickListener {

    public final MainCoverFragment fragment;

    public CoverActionClickListener(MainCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.galleryLauncher.launch(new String[]{"image/*"});
    }
}
