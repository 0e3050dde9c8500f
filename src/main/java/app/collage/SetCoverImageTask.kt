/*
 * Decodes an image from a content Uri and cuts it into four quarter tiles that become the collage
 * covers. The state becomes Ready first. It becomes Loaded with the shared bitmapsByPosition map
 * only after all four tiles are stored. If decoding yields no bitmap,
 * setCollageImageStateCoroutine runs on the main thread and the map stays untouched.
 */
package app.collage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.storage.ImageStore
import com.garvelor.app.photosurprise.ui.CollagePosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetCoverImageTask(private val viewModel: MainCoverViewModel, private val uri: Uri) {
    suspend fun run() {
        viewModel.mutableState.value = CollageUiState.Ready.INSTANCE

        val bitmap = viewModel.application.run {
            contentResolver.openFileDescriptor(uri, "r")
        }.let { parcelFileDescriptor ->
            return@let BitmapFactory.decodeFileDescriptor(parcelFileDescriptor?.fileDescriptor)
                .also {
                    parcelFileDescriptor?.close()
                }
        }
        // A file that is no image leaves the covers as they were.
        if (bitmap == null) {
            withContext(Dispatchers.Main) { viewModel.setCollageImageStateCoroutine() }
            return
        }

        // These are integer halves, so a 1001×601 image gives 500×300 tiles, and its last pixel
        // column and row are dropped.
        val widthStep = bitmap.width / 2
        val heightStep = bitmap.height / 2

        // Split the image into four quadrants, indexed [column][row]
        val rawBitmaps = (0..1).map { x ->
            return@map (0..1).map { y ->
                return@map Bitmap.createBitmap(bitmap, x * widthStep, y * heightStep, widthStep, heightStep)
            }
        }

        // Column 0, row 0 is the top-left tile, so A and B form the top pair and C and D the
        // bottom pair.
        viewModel.bitmapsByPosition[CollagePosition.COVER_A] = rawBitmaps[0][0].wrapBitmap()
        viewModel.bitmapsByPosition[CollagePosition.COVER_B] = rawBitmaps[1][0].wrapBitmap()
        viewModel.bitmapsByPosition[CollagePosition.COVER_C] = rawBitmaps[0][1].wrapBitmap()
        viewModel.bitmapsByPosition[CollagePosition.COVER_D] = rawBitmaps[1][1].wrapBitmap()

        withContext(Dispatchers.Main) {
            viewModel.mutableState.value = CollageUiState.Loaded(viewModel.bitmapsByPosition)
        }
    }
}

/** Readies a cover tile for the collage as every new image is readied: see ImageStore.prepare. */
internal fun Bitmap.wrapBitmap(): Bitmap = ImageStore.prepare(this)
