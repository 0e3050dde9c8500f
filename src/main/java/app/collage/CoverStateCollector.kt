/*
 * Turns collage UI states into changes on the fragment's four cover image views. Values arrive
 * from coverStateCollectCoroutine, so emit runs in the view's lifecycle scope and only while the
 * view is started. That keeps the binding access valid. Empty and Ready only log, and only Loaded
 * changes what is shown.
 */
package app.collage

import android.util.Log
import com.garvelor.app.photosurprise.R
import com.garvelor.app.photosurprise.ui.CollagePosition
import com.garvelor.app.photosurprise.ui.MainCoverFragment
import kotlinx.coroutines.flow.FlowCollector

// Shows each cover bitmap, or the placeholder where none is set yet.
internal class CoverStateCollector(
    private val fragment: MainCoverFragment
) : FlowCollector<CollageUiState> {
    
    /**
     * Called once per emitted state, in order. Each Loaded state rewrites all four views, so a
     * later state fully replaces an earlier one.
     */
    override suspend fun emit(value: CollageUiState) {
        when (value) {
            is CollageUiState.Empty -> {
                Log.d("MainCoverFragment", "initObservers: PhotoCollageState.IDLE")
            }
            is CollageUiState.Ready -> {
                Log.d("MainCoverFragment", "initObservers: PhotoCollageState.WORKING")
            }
            is CollageUiState.Loaded -> {
                Log.d("MainCoverFragment", "initObservers: PhotoCollageState.SUCCESS")
                // A position missing from the map reads as null here. A cover that was never set
                // therefore shows the placeholder.
                val bitmaps = value.bitmaps
                // The positions map to fixed views: COVER_A to view1, COVER_B to view2, COVER_C to
                // view3 and COVER_D to view4.
                if (bitmaps[CollagePosition.COVER_A] == null) {
                    fragment.binding.tweetPhotoContent.view1.setImageResource(R.drawable.placeholder)
                } else {
                    fragment.binding.tweetPhotoContent.view1.setImageBitmap(bitmaps[CollagePosition.COVER_A])
                }
                if (bitmaps[CollagePosition.COVER_B] == null) {
                    fragment.binding.tweetPhotoContent.view2.setImageResource(R.drawable.placeholder)
                } else {
                    fragment.binding.tweetPhotoContent.view2.setImageBitmap(bitmaps[CollagePosition.COVER_B])
                }
                if (bitmaps[CollagePosition.COVER_C] == null) {
                    fragment.binding.tweetPhotoContent.view3.setImageResource(R.drawable.placeholder)
                } else {
                    fragment.binding.tweetPhotoContent.view3.setImageBitmap(bitmaps[CollagePosition.COVER_C])
                }
                if (bitmaps[CollagePosition.COVER_D] == null) {
                    fragment.binding.tweetPhotoContent.view4.setImageResource(R.drawable.placeholder)
                } else {
                    fragment.binding.tweetPhotoContent.view4.setImageBitmap(bitmaps[CollagePosition.COVER_D])
                }
            }
        }
    }
    
}
