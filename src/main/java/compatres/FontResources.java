package compatres;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Font resource loading for text.appearance, handed on to androidx.core's ResourcesCompat.
 */
public final class FontResources {
    private FontResources() {
    }

    public static Typeface getFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    /**
     * With cachedOnly, answers the font only when it is already loaded, else null. Otherwise
     * starts loading with the callback (style normal) and returns null: the answer comes through
     * the callback, on the main thread. A missing resource throws Resources.NotFoundException.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, LoadCallback callback,
            boolean fromInflater, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        ResourcesCompat.getFont(context, id, callback, null);
        return null;
    }

    /** A ResourcesCompat font callback under the names text.appearance calls. */
    public abstract static class LoadCallback extends ResourcesCompat.FontCallback {
        public abstract void onLoaded(Typeface typeface);

        public abstract void onLoadFailed(int reason);

        @Override
        public final void onFontRetrieved(Typeface typeface) {
            onLoaded(typeface);
        }

        @Override
        public final void onFontRetrievalFailed(int reason) {
            onLoadFailed(reason);
        }

        /** Reports the failure later on the main thread, as a load that failed would. */
        public final void deliverFailure(int reason) {
            new Handler(Looper.getMainLooper()).post(() -> onLoadFailed(reason));
        }
    }
}
