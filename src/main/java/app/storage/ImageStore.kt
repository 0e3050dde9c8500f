package app.storage

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

object ImageStore {
    private const val MAX_SIDE = 1280

    /**
     * Scales [bitmap] so that its longer side is at most 1280 pixels, keeping its aspect ratio. A
     * bitmap within that size is returned as it is.
     */
    @JvmStatic
    fun prepare(bitmap: Bitmap): Bitmap {
        val longer = maxOf(bitmap.width, bitmap.height)
        if (longer <= MAX_SIDE) return bitmap
        val scale = MAX_SIDE.toDouble() / longer
        return Bitmap.createScaledBitmap(
            bitmap,
            if (bitmap.width == longer) MAX_SIDE else (bitmap.width * scale).toInt(),
            if (bitmap.height == longer) MAX_SIDE else (bitmap.height * scale).toInt(),
            true
        )
    }

    /**
     * Writes [bitmap] as a JPEG named [name] into the shared Pictures collection. Returns its uri,
     * or null when the collection refused the new entry.
     */
    @JvmStatic
    fun saveToGallery(context: Context, bitmap: Bitmap, name: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return uri
    }
}
