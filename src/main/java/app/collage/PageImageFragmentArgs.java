/*
 * Typed holder for the page image screen's one navigation argument, the collage position stored
 * under cover_position. fromBundle reads it back from a Bundle and fails fast with a descriptive
 * exception when the key is absent, when it holds null, or when the type cannot be read from a
 * bundle. equals, hashCode and toString depend only on that position.
 */
package app.collage;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import com.garvelor.app.photosurprise.ui.CollagePosition;

import java.io.Serializable;

public final class PageImageFragmentArgs implements androidx.navigation.NavArgs {
    public final CollagePosition coverPosition;

    public PageImageFragmentArgs(CollagePosition coverPosition) {
        this.coverPosition = coverPosition;
    }

    public static final PageImageFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading so the bundle can unmarshal the stored position.
        bundle.setClassLoader(PageImageFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("cover_position")) {
            throw new IllegalArgumentException("Required argument \"cover_position\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(CollagePosition.class) || Serializable.class.isAssignableFrom(CollagePosition.class)) {
            CollagePosition collagePosition = (CollagePosition) bundle.get("cover_position");
            // A key that is present but holds null is rejected, so the arguments never exist
            // without a position.
            if (collagePosition != null) {
                return new PageImageFragmentArgs(collagePosition);
            }
            throw new IllegalArgumentException("Argument \"cover_position\" is marked as non-null but was passed a null value.");
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(CollagePosition.class.getName());
            sb.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(sb.toString());
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PageImageFragmentArgs)) {
            return false;
        }
        // Enum constants are singletons, so comparing references is enough.
        return this.coverPosition == ((PageImageFragmentArgs) object).coverPosition;
    }

    @Override
    public final int hashCode() {
        return this.coverPosition.hashCode();
    }

    @Override
    public final String toString() {
        // Builds text of the form PageImageFragmentArgs(coverPosition=…), using the position's own
        // toString.
        StringBuilder sb = new StringBuilder();
        sb.append("PageImageFragmentArgs(coverPosition=");
        sb.append(this.coverPosition);
        sb.append(')');
        return sb.toString();
    }
}
