/*
 * Shared state holder for the cover and collage screens; its factory builds it with the
 * Application. Events go into eventChannel, and eventFlow wraps that same channel so screens can
 * collect them. bitmapsByPosition keeps a bitmap for each collage position. mutableState publishes
 * the current CollageUiState and starts at Ready.
 */
package app.collage;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.garvelor.app.photosurprise.ui.CollagePosition;

import java.util.EnumMap;

import android.graphics.Bitmap;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MainCoverViewModel extends ViewModel {
    public final Application application;
    public final Channel<MainCoverEvent> eventChannel = androidx.window.layout.e_2.a(-2, 0, 6);
    public final b7.b_2 eventFlow = new b7.b_2<>(this.eventChannel);
    /**
     * EnumMap keeps entries in the enum's declaration order and holds at most one bitmap per
     * position; putting a position again replaces its bitmap.
     */
    public final EnumMap<CollagePosition, Bitmap> bitmapsByPosition = new EnumMap<>(CollagePosition.class);
    public final MutableStateFlow<CollageUiState> mutableState = StateFlowKt.MutableStateFlow(CollageUiState.Ready.INSTANCE);
    /**
     * Read-only view of mutableState for observers. Only code that holds mutableState can change
     * the state.
     */
    public final StateFlow<CollageUiState> state = this.mutableState;

    public MainCoverViewModel(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    /**
     * Each event type has a single shared INSTANCE, so collectors compare events against those
     * instances.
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
