/*
 * Click handler that sets the collage position before the page's own one as the target slot, then
 * opens the image picker for it.
 */
package app.collage;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.garvelor.app.photosurprise.ui.CollagePosition;
import com.garvelor.app.photosurprise.ui.PageImageFragment;

public final class PreviousPositionClickListener implements View.OnClickListener {

    public final PageImageFragment pageImageFragment;

    public PreviousPositionClickListener(PageImageFragment pageImageFragment) {
        this.pageImageFragment = pageImageFragment;
    }

    @Override
    public final void onClick(View v) {
        int i = PageImageFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(pageImageFragment, "this$0");
        CollagePosition coverPosition = pageImageFragment.getArgs().coverPosition;
        CollagePosition[] values = CollagePosition.values();
        // This is computed from the argument position on every click. For example, ordinal 2 gives
        // index 1, while ordinal 0 gives -1, which fails the check below and keeps index 0.
        int ordinal = coverPosition.ordinal() - 1;
        // Stays on the first position when there is no previous one
        pageImageFragment.collagePosition = values[ordinal >= 0 ? coverPosition.ordinal() - 1 : coverPosition.ordinal()];
        pageImageFragment.pickImageLauncher.launch(new String[]{"image/*"});
    }

}
