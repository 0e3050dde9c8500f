package app.collage;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.aemerse.cropper.CropImageView;
import com.garvelor.app.photosurprise.ui.MainCoverFragment;

public final class MainCoverPickResultHandler implements androidx.activity.result.b_2 {
    public final MainCoverFragment mainCoverFragment;

    public MainCoverPickResultHandler(MainCoverFragment mainCoverFragment) {
        this.mainCoverFragment = mainCoverFragment;
    }

    @Override
    public final void a(Object result) {
        int i = MainCoverFragment.ZERO;
        q6.j_2.e(this.mainCoverFragment, "this$0");
        Uri uri = (Uri) result;
        Log.d("MainCoverFragment", ": " + uri);
        // A null result launches no crop screen.
        if (uri != null) {
            m2.o_2 contractOptions = new m2.o_2(uri, new m2.p());
            CropImageView.d_2 mode = CropImageView.d_2.ON;
            // The options object is changed in place after contractOptions is built, so every
            // setting must be made before the launcher call.
            m2.p cropOptions = contractOptions.b;
            cropOptions.p = mode;
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            q6.j_2.e(compressFormat, "outputCompressFormat");
            cropOptions.T = compressFormat;
            // 16:9 aspect ratio, fixed
            cropOptions.z = 16;
            cropOptions.A = 9;
            cropOptions.y = true;
            h6.i_2 unit = h6.i_2.a;
            this.mainCoverFragment.filePickerLauncher.a(contractOptions);
        }
    }
}
