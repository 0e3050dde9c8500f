/*
 * Handles the cropped image for a collage page. After a crop without an error, it passes the
 * content URI and the fragment's current collagePosition to the view model, which stores the image
 * in a coroutine on the IO dispatcher. A crop that reports an error is dropped.
 */
package app.collage;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.canhub.cropper.CropImageView;
import com.garvelor.app.photosurprise.ui.CollagePosition;
import com.garvelor.app.photosurprise.ui.PageImageFragment;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;

public final class PageCropResultHandler implements androidx.activity.result.ActivityResultCallback<CropImageView.CropResult> {
    public final PageImageFragment fragment;

    public PageCropResultHandler(PageImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(CropImageView.CropResult result) {
        int i = PageImageFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CropImageView.CropResult cropResult = result;
        if (cropResult.getError() == null) {
            Uri uri = cropResult.getUriContent();
            MainCoverViewModel viewModel = fragment.getViewModel();
            // checkNotNull throws if the crop succeeded without a content URI.
            Intrinsics.checkNotNull(uri);
            // collagePosition holds the slot that the pick listeners last set: the page's own, the
            // next or the previous one. They must run before a result arrives; a null here fails
            // the check below.
            CollagePosition position = this.fragment.collagePosition;
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(position, "position");
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SetCollageImageCoroutineKt.setCollageImageCoroutine(viewModel, uri, position, continuation));
        }
    }
}
