/*
 * Receives the URI chosen in the cover image picker and, when one was picked, opens the cropper on
 * it through the fragment's filePickerLauncher. The crop shows guidelines, writes JPEG output and
 * locks the frame to 16:9, so the cover comes back in that shape.
 */
package app.collage;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.canhub.cropper.CropImageView;
import com.garvelor.app.photosurprise.ui.MainCoverFragment;

public final class MainCoverPickResultHandler implements androidx.activity.result.ActivityResultCallback<Uri> {
    public final MainCoverFragment mainCoverFragment;

    public MainCoverPickResultHandler(MainCoverFragment mainCoverFragment) {
        this.mainCoverFragment = mainCoverFragment;
    }

    @Override
    public final void onActivityResult(Uri result) {
        int i = MainCoverFragment.ZERO;
        Intrinsics.checkNotNullParameter(this.mainCoverFragment, "this$0");
        Uri uri = (Uri) result;
        // Logs the raw result, which is null when the user leaves the picker without choosing
        // anything.
        Log.d("MainCoverFragment", ": " + uri);
        // A null URI means nothing was picked, so no cropper is launched.
        if (uri != null) {
            com.canhub.cropper.CropImageContractOptions contractOptions = new com.canhub.cropper.CropImageContractOptions(uri, new com.canhub.cropper.CropImageOptions());
            CropImageView.Guidelines mode = CropImageView.Guidelines.ON;
            com.canhub.cropper.CropImageOptions cropOptions = contractOptions.getCropImageOptions();
            cropOptions.guidelines = mode;
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            Intrinsics.checkNotNullParameter(compressFormat, "outputCompressFormat");
            cropOptions.outputCompressFormat = compressFormat;
            // 16:9 aspect ratio, fixed
            cropOptions.aspectRatioX = 16;
            cropOptions.aspectRatioY = 9;
            // With fixAspectRatio set, the user cannot drag the crop frame away from the 16 by 9
            // ratio given above.
            cropOptions.fixAspectRatio = true;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            this.mainCoverFragment.filePickerLauncher.launch(contractOptions);
        }
    }
}
