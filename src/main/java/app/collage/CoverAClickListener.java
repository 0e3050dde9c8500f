/*
 * Click handler for the first cover tile that navigates from the main cover screen to the page
 * image screen and passes COVER_A as the position argument. The clicked view is registered as a
 * shared element under the transition name viewCover, so the destination can animate from that
 * tile.
 */
package app.collage;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.garvelor.app.photosurprise.R;
import com.garvelor.app.photosurprise.ui.CollagePosition;
import com.garvelor.app.photosurprise.ui.MainCoverFragment;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.navigation.fragment.NavHostFragment;

public final class CoverAClickListener implements View.OnClickListener {

    public final MainCoverFragment fragment;

    public CoverAClickListener(MainCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i = MainCoverFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        androidx.navigation.fragment.FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(new kotlin.Pair<>(v, "viewCover"));
        CollagePosition coverPosition = CollagePosition.COVER_A;
        Intrinsics.checkNotNullParameter(coverPosition, "coverPosition");
        // The directions object packs the position into the bundle that travels with the
        // navigation action.
        ActionNavTabOneToPageImageFragment directions = new ActionNavTabOneToPageImageFragment(coverPosition);
        NavHostFragment.findNavController(fragment).navigate(R.id.action_nav_tab_one_to_pageImageFragment, directions.toBundle(), null, extras);
    }

}
