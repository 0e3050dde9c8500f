/*
 * Click handler that asks the shared view model to save the collage for the position this page was
 * opened with. It reads that position from the fragment's navigation arguments and launches the
 * save as a coroutine on the IO dispatcher inside the view model's scope. The click returns at
 * once, and the work is cancelled if the view model is cleared.
 */
package app.collage;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.garvelor.app.photosurprise.ui.CollagePosition;
import com.garvelor.app.photosurprise.ui.PageImageFragment;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;

public final class ApplyPositionClickListener implements View.OnClickListener {

    public final PageImageFragment pageImageFragment;

    public ApplyPositionClickListener(PageImageFragment pageImageFragment) {
        this.pageImageFragment = pageImageFragment;
    }

    @Override
    public final void onClick(View v) {
        int i = PageImageFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(pageImageFragment, "this$0");
        MainCoverViewModel viewModel = pageImageFragment.getViewModel();
        // The position comes from the navigation arguments, not from collagePosition, so a slot
        // chosen with the next or previous buttons does not change what is saved here.
        CollagePosition position = pageImageFragment.getArgs().coverPosition;
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(position, "position");
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SaveCollageCoroutineKt.saveCollageCoroutine(viewModel, position, continuation));
    }
}
