/*
 * Collects the view model's cover state only while the fragment's view is at least STARTED.
 * repeatOnLifecycle cancels collection on stop and restarts it on the next start.
 */
package app.collage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garvelor.app.photosurprise.ui.MainCoverFragment
import kotlinx.coroutines.launch

fun MainCoverFragment.coverObserverCoroutine() {
    // Bound to the view lifecycle, not the fragment's, so collection ends when the view is
    // destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            coverStateCollectCoroutine()
        }
    }
}
