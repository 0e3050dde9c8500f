/*
 * Saves each of the four covers that has a bitmap to the gallery under its own fixed name and
 * skips unset positions. It then yields and sends ImageSavedEvent. The event is sent even when no
 * cover was set.
 */
package app.collage

import app.storage.ImageStore
import com.garvelor.app.photosurprise.ui.CollagePosition
import kotlinx.coroutines.yield

internal suspend fun MainCoverViewModel.saveCoverCoroutine() {
    bitmapsByPosition[CollagePosition.COVER_A]?.also {
        ImageStore.saveToGallery(
            application,
            it, "cover_a"
        )
    }
    bitmapsByPosition[CollagePosition.COVER_B]?.also {
        ImageStore.saveToGallery(
            application,
            it, "cover_b"
        )
    }
    bitmapsByPosition[CollagePosition.COVER_C]?.also {
        ImageStore.saveToGallery(
            application,
            it, "cover_c"
        )
    }
    bitmapsByPosition[CollagePosition.COVER_D]?.also {
        ImageStore.saveToGallery(
            application,
            it, "cover_d"
        )
    }
    // Gives cancellation a chance to stop the coroutine before the saved event reaches the UI.
    yield()
    eventChannel.send(MainCoverViewModel.MainCoverEvent.ImageSavedEvent.INSTANCE)
}
