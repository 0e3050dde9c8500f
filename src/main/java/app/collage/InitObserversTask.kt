/*
 * Mirrors the view model's collage state onto the fragment's three image views while its view
 * lifecycle is at least started. Empty and Ready states are only logged. A Loaded state fills
 * view1, view2 and view3 with the bitmaps for the positions before, at and after the fragment's
 * cover position. Any position with no bitmap gets the placeholder drawable.
 */
package app.collage

import android.util.Log
import androidx.lifecycle.whenStarted
import com.garvelor.app.photosurprise.R
import com.garvelor.app.photosurprise.ui.CollagePosition
import com.garvelor.app.photosurprise.ui.PageImageFragment

class InitObserversTask(private val fragment: PageImageFragment) {
    suspend fun run() {
        fragment.viewLifecycleOwner.whenStarted {
            fragment.viewModel.state.collect {
                when(it) {
                    is CollageUiState.Empty -> Log.d("PageImageFragment", "initObservers: PhotoCollageState.IDLE")
                    is CollageUiState.Ready -> Log.d("PageImageFragment", "initObservers: PhotoCollageState.WORKING")
                    is CollageUiState.Loaded ->  {
                        Log.d("PageImageFragment", "initObservers: PhotoCollageState.SUCCESS")

                        // The previous index is clamped at zero. For a cover at ordinal 0, view1
                        // shows the same position as view2 instead of indexing at -1.
                        it.bitmaps[CollagePosition.values()[if(fragment.args.coverPosition.ordinal - 1 >= 0)(fragment.args.coverPosition.ordinal - 1) else fragment.args.coverPosition.ordinal]]?.let { data ->
                            fragment.binding.view1.setImageBitmap(data)
                        } ?: run {
                            fragment.binding.view1.setImageResource(R.drawable.placeholder)
                        }

                        it.bitmaps[fragment.args.coverPosition]?.let { data ->
                            fragment.binding.view2.setImageBitmap(data)
                        } ?: run {
                            fragment.binding.view2.setImageResource(R.drawable.placeholder)
                        }

                        // The next index is clamped the same way at the last ordinal, so the final
                        // position repeats in view3 instead of running past the end of values().
                        it.bitmaps[CollagePosition.values()[if(fragment.args.coverPosition.ordinal + 1 < CollagePosition.values().size)(fragment.args.coverPosition.ordinal + 1) else fragment.args.coverPosition.ordinal]]?.let { data ->
                            fragment.binding.view3.setImageBitmap(data)
                        } ?: run {
                            fragment.binding.view3.setImageResource(R.drawable.placeholder)
                        }
                    }
                }
            }
        }
    }
}
