/*
 * Click handler that sets the collage position after the page's own one as the target slot, then
 * opens the image picker for it.
 */
package app.collage;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.garvelor.app.photosurprise.ui.CollagePosition;
import com.garvelor.app.photosurprise.ui.PageImageFragment;

public final class NextPositionClickListener implements View.OnClickListener {

    public final PageImageFragment pageImageFragment;

    public NextPositionClickListener(PageImageFragment pageImageFragment) {
        this.pageImageFragment = pageImageFragment;
    }

    @Override
    public final void onClick(View v) {
        int i = PageImageFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(pageImageFragment, "this$0");
        CollagePosition coverPosition = pageImageFragment.getArgs().coverPosition;
        // values() is in declaration order, so ordinal + 1 is the next position. For example,
        // ordinal 0 gives index 1. The step is taken from the argument position, so repeated
        // clicks keep targeting the same neighbour.
        CollagePosition[] values = CollagePosition.values();
        // Stays on the last position when there is no next one
        pageImageFragment.collagePosition = values[coverPosition.ordinal() + 1 < values.length ? coverPosition.ordinal() + 1 : coverPosition.ordinal()];
        pageImageFragment.pickImageLauncher.launch(new String[]{"image/*"});
    }
}
