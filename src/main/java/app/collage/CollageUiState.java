/*
 * Closed set of states a collage screen can be in. Ready and Empty are shared singletons that
 * carry no data, while Loaded holds one bitmap for each collage position.
 */
package app.collage;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

import com.garvelor.app.photosurprise.ui.CollagePosition;

import java.util.EnumMap;
import java.util.Map;

public abstract class CollageUiState {
    public static final class Ready extends CollageUiState {
        public static final Ready INSTANCE = new Ready();
    }

    public static final class Empty extends CollageUiState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Loaded extends CollageUiState {
        public final Map<CollagePosition, Bitmap> bitmaps;

        /**
         * The given map is kept as bitmaps without a copy, so later changes to that map show
         * through this state.
         */
        public Loaded(EnumMap enumMap) {
            super();
            Intrinsics.checkNotNullParameter(enumMap, "aBitmap");
            this.bitmaps = enumMap;
        }
    }
}
