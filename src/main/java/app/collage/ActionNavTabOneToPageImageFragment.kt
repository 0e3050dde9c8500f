/*
 * Holds one collage position as a navigation argument and packs it into a Bundle under the key
 * "cover_position".
 */
package app.collage

import android.os.Bundle
import android.os.Parcelable
import com.garvelor.app.photosurprise.ui.CollagePosition
import java.io.Serializable

data class ActionNavTabOneToPageImageFragment(
    val coverPosition: CollagePosition,
) {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable; an enum is always Serializable, so a plain enum
        // position takes the second branch, and any other type fails when the bundle is built.
        if (Parcelable::class.java.isAssignableFrom(CollagePosition::class.java)) {
            result.putParcelable("cover_position", this.coverPosition as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CollagePosition::class.java)) {
            result.putSerializable("cover_position", this.coverPosition as Serializable)
        } else {
            throw UnsupportedOperationException(CollagePosition::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.");
        }
        return result
    }
}
