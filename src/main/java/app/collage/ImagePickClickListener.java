/*
 * Click handler that sets the page's own position as the target slot and then opens the picker for
 * any image type.
 */
package app.collage;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.garvelor.app.photosurprise.ui.PageImageFragment;

public final class ImagePickClickListener implements View.OnClickListener {

    public final PageImageFragment pageImageFragment;

    public ImagePickClickListener(PageImageFragment pageImageFragment) {
        this.pageImageFragment = pageImageFragment;
    }

    @Override
    public final void onClick(View v) {
        int i = PageImageFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(pageImageFragment, "this$0");
        // This is set before the picker launches because the crop result handler reads
        // collagePosition when a cropped image comes back.
        pageImageFragment.collagePosition = pageImageFragment.getArgs().coverPosition;
        pageImageFragment.pickImageLauncher.launch(new String[]{"image/*"});
    }
    
}
