/*
 * A coroutine block that the page screen runs for each event. invoke builds a fresh copy through
 * create, which keeps the event, and then runs invokeSuspend on that copy. A cover event of type
 * SET_POSITION_IMAGE carries an image uri in its payload, which is sent to the fragment's crop
 * launcher with default crop options. The image-saved event shows a short toast, and any other
 * event is ignored.
 */
package app.collage;

import android.net.Uri;
import android.widget.Toast;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.garvelor.app.photosurprise.R;
import com.garvelor.app.photosurprise.ui.PageCoverEvent;
import com.garvelor.app.photosurprise.ui.PageCoverEventType;
import com.garvelor.app.photosurprise.ui.PageImageFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Handles the page screen's events: a picked image is sent to the crop screen, whose result
 * PageCropResultHandler stores; a saved collage is reported in a toast.
 */
public final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final PageImageFragment fragment;

    public StateCollector(PageImageFragment fragment, Continuation<? super StateCollector> continuation) {
        // Arity 2 matches Function2's two arguments: the event and the continuation.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each event gets a fresh instance holding it.
        StateCollector collector = new StateCollector(this.fragment, (Continuation) continuation);
        collector.event = obj;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invokeSuspend has no suspension point, so this returns Unit at once.
        return ((StateCollector) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the start value carries a failure.
        ResultKt.throwOnFailure(obj);
        if (this.event instanceof PageCoverEvent) {
            PageCoverEvent pageCoverEvent = (PageCoverEvent) this.event;
            if (pageCoverEvent.getType() == PageCoverEventType.SET_POSITION_IMAGE) {
                // The payload must hold imageUri, because Uri.parse throws on null.
                Uri uri = Uri.parse(pageCoverEvent.getPayload().get("imageUri"));
                fragment.getRequestLauncher().launch(new CropImageContractOptions(uri, new CropImageOptions()));
            }
        } else if (this.event == MainCoverViewModel.MainCoverEvent.ImageSavedEvent.INSTANCE) {
            Toast.makeText(fragment.requireContext(), R.string.tweet_notify_image_saved, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
