/*
 * Feeds every state the view model emits into a CoverStateCollector bound to this fragment.
 */
package app.collage

import com.garvelor.app.photosurprise.ui.MainCoverFragment

internal suspend fun MainCoverFragment.coverStateCollectCoroutine() {
    getViewModel().state.collect(
        CoverStateCollector(
            this
        )
    )
}
