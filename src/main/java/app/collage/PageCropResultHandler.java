package app.collage;

import android.net.Uri;

import androidx.lifecycle.t0_2;

import com.aemerse.cropper.CropImageView;
import com.garvelor.app.photosurprise.ui.CollagePosition;
import com.garvelor.app.photosurprise.ui.PageImageFragment;

import y6.k0_2;

public final class PageCropResultHandler implements androidx.activity.result.b_2 {
    public final PageImageFragment fragment;

    public PageCropResultHandler(PageImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object result) {
        int i = PageImageFragment.INITIAL_INDEX;
        q6.j_2.e(fragment, "this$0");
        CropImageView.b_2 cropResult = (CropImageView.b_2) result;
        // Acts only when m is null.
        if (cropResult.m == null) {
            Uri uri = cropResult.l;
            MainCoverViewModel viewModel = (MainCoverViewModel) fragment.viewModelLazy.getValue();
            q6.j_2.b(uri);
            // Set by the pick listeners before the picker opens, so this can differ from the
            // argument position.
            CollagePosition position = this.fragment.collagePosition;
            viewModel.getClass();
            q6.j_2.e(position, "position");
            t0_2.b(b7.p.a(viewModel), k0_2.b, new SetCollageImageCoroutine(viewModel, uri, position, null), 2);
        }
    }
}
