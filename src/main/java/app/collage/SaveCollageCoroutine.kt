/*
 * Builds a three-image vertical strip from a position and its neighbours in CollagePosition order,
 * writes it to the gallery, then signals the view model's event channel. A bundled placeholder,
 * capped so its longer side is at most 1280 pixels, fills in for any slot without a bitmap.
 */
package app.collage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import app.storage.ImageStore
import com.garvelor.app.photosurprise.R
import com.garvelor.app.photosurprise.ui.CollagePosition
import kotlinx.coroutines.yield

// Stacks the given cover and its neighbours vertically into one collage and saves it.
internal suspend fun MainCoverViewModel.saveCollageCoroutine(
    position: CollagePosition
) {
    var myBitmap = BitmapFactory.decodeResource(application.getResources(), R.drawable.image_place_holder)
    try {
        // Only the longer side is capped, keeping the aspect ratio. For example, 2000 wide by 3000
        // high gives ratio 0.667 and becomes 853 by 1280.
        if (myBitmap.height >= (myBitmap.width)) {
            if (myBitmap.height > 1280) {
                val ratio = (myBitmap.width.toDouble() / myBitmap.height.toDouble())
                myBitmap = Bitmap.createScaledBitmap(
                    myBitmap,
                    (1280 * ratio).toInt(),
                    1280, false
                )
            }
        } else {
            if (myBitmap.width > 1280) {
                val ratio = (myBitmap.height.toDouble() / myBitmap.width.toDouble())
                myBitmap = Bitmap.createScaledBitmap(
                    myBitmap, 1280,
                    (1280 * ratio).toInt(), false
                )
            }
        }
    } catch (e: Exception) {
    }
    
    // Neighbour indexes are clamped at both ends of values(). At the first ordinal the previous
    // slot repeats the position itself, and at the last ordinal the next slot does.
    val images = arrayOf(
        bitmapsByPosition[CollagePosition.values()[
            if (position.ordinal - 1 >= 0)
                position.ordinal - 1
            else
                position.ordinal
            ]] ?: myBitmap,
        bitmapsByPosition[position] ?: myBitmap,
        bitmapsByPosition[CollagePosition.values()[
            if (position.ordinal + 1 < CollagePosition.values().size)
                position.ordinal + 1
            else
                position.ordinal
            ]] ?: myBitmap)
    val imageList = ArrayList(images.asList())
    var height = 0
    var width = 0
    // Comparing adjacent pairs still yields the widest image overall, and heights add up. Widths
    // 800, 1280 and 600 with heights 1280, 900 and 1280 give a 1280 by 3460 canvas.
    for (i in 0 until imageList.size) {
        if (i < imageList.size - 1) {
            width = maxOf(width, if (imageList[i].width > imageList[i + 1].width) imageList[i].width
            else imageList[i + 1].width)
        }
        height += imageList[i].height
    }
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    var temp = 0f
    var current: Float
    val canvas = Canvas(result)
    // Each image is drawn at x 0, below the sum of the heights before it: y 0, 1280 and 2180 in
    // the example above. Narrower images leave the rest of their row unpainted.
    for (i in 0 until imageList.size) {
        if (i == 0) {
            temp = 0f; current = 0f
        } else {
            temp += imageList[i - 1].height
            current = temp
        }
        canvas.drawBitmap(imageList[i], 0f, current, null)
    }
    ImageStore.saveToGallery(
        application,
        result, "collage_$position"
    )
    // yield throws if the coroutine was cancelled, so a cancelled save sends no event.
    yield()
    eventChannel.send(MainCoverViewModel.MainCoverEvent.ImageSavedEvent.INSTANCE)
}
