/*
 * Loads the image behind a content URI into one collage position and republishes the state. It
 * marks the state Ready, decodes through a read-only file descriptor and stores the prepared
 * bitmap. Finally it switches to the main dispatcher to publish Loaded with the full map.
 */
package app.collage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.storage.ImageStore
import com.garvelor.app.photosurprise.ui.CollagePosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainCoverViewModel.setCollageImageCoroutine(
    uri: Uri,
    position: CollagePosition
) {
    mutableState.value = CollageUiState.Ready.INSTANCE
    val parcelFileDescriptor = application.contentResolver.openFileDescriptor(uri, "r")
    val fileDescriptor = parcelFileDescriptor?.fileDescriptor
    val bitmap: Bitmap? = BitmapFactory.decodeFileDescriptor(fileDescriptor)
    // The descriptor is closed right after decoding, so it stays open only as long as the decode
    // needs it.
    parcelFileDescriptor?.close()
    // A file that is no image leaves the position as it was.
    if (bitmap != null) bitmapsByPosition[position] = ImageStore.prepare(bitmap)
    // Loaded is published on the main dispatcher whether or not decoding succeeded.
    withContext(Dispatchers.Main) {
        setCollageImageStateCoroutine()
    }
}
