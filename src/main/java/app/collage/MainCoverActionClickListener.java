/*
 * Click handler that starts saving the cover through the shared view model, as a coroutine on the
 * IO dispatcher in the view model's scope.
 */
package app.collage;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.garvelor.app.photosurprise.ui.MainCoverFragment;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;

public final class MainCoverActionClickListener implements View.OnClickListener {

    public final MainCoverFragment fragment;

    public MainCoverActionClickListener(MainCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i = MainCoverFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The clicked view stays disabled while the save runs, which stops repeated saves. The
        // events collector enables btnExtractAll again when an ImageSavedEvent arrives.
        v.setEnabled(false);
        MainCoverViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SaveCoverCoroutineKt.saveCoverCoroutine(viewModel, continuation));
    }

}
