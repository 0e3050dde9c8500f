package app.collage;

import android.app.Application;

import androidx.lifecycle.m0_2;

import com.garvelor.app.photosurprise.ui.CollagePosition;

import java.util.EnumMap;

public final class MainCoverViewModel extends m0_2 {
    public final Application application;
    public final a7.a_2 eventChannel = androidx.window.layout.e_2.a(-2, 0, 6);
    /**
     * Built from eventChannel, which must stay declared above it. Field initializers run in order,
     * and a field declared later would still be null here.
     */
    public final b7.b_2 eventFlow = new b7.b_2<>(this.eventChannel);
    /**
     * Keyed by CollagePosition. EnumMap rejects null keys.
     */
    public final EnumMap bitmapsByPosition = new EnumMap<>(CollagePosition.class);
    public final b7.s_2 mutableState = new b7.s_2<>(CollageUiState.Ready.INSTANCE == null ? androidx.window.layout.e_2.l : (Object) CollageUiState.Ready.INSTANCE);
    /**
     * The same object as mutableState, not a copy.
     */
    public final b7.s_2 state = this.mutableState;

    public MainCoverViewModel(Application application) {
        q6.j_2.e(application, "application");
        this.application = application;
    }

    /**
     * Each event is a single shared instance, so handlers compare against INSTANCE.
     */
    public abstract static class MainCoverEvent {

        public static final class ClearImageEvent extends MainCoverEvent {
            public static final ClearImageEvent INSTANCE = new ClearImageEvent();
        }

        public static final class ImageSavedEvent extends MainCoverEvent {
            public static final ImageSavedEvent INSTANCE = new ImageSavedEvent();
        }

        public static final class ProgressEvent extends MainCoverEvent {
            public static final ProgressEvent INSTANCE = new ProgressEvent();
        }

        public static final class UnknownEvent extends MainCoverEvent {
            public static final UnknownEvent INSTANCE = new UnknownEvent();
        }
    }
}
