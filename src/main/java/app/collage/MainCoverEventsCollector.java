/*
 * Coroutine body that reacts to each event the main cover view model emits. create stores the
 * incoming event in a new instance tied to the same fragment, and invoke runs that instance
 * straight away with a Unit result. A clear event shows a short toast. A saved event shows the
 * saved-image message and enables the extract-all button again, which ends the disabled state the
 * save button sets. Progress and unknown events do nothing.
 */
package app.collage;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.widget.Toast;

import com.garvelor.app.photosurprise.R;
import com.garvelor.app.photosurprise.ui.MainCoverFragment;

import app.databinding.FragmentCoverBinding;
import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garvelor.app.photosurprise.ui.MainCoverFragment$initEventObservers$1", f = "MainCoverFragment.kt", l = {}, m = "invokeSuspend")
public final class MainCoverEventsCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Holds the event this instance handles. create sets it before invokeSuspend reads it.
    public Object event;
    public final MainCoverFragment fragment;

    public MainCoverEventsCollector(MainCoverFragment fragment, kotlin.coroutines.Continuation<? super MainCoverEventsCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each event gets its own instance, so events never overwrite each other's field.
        MainCoverEventsCollector collector = new MainCoverEventsCollector(this.fragment, (kotlin.coroutines.Continuation) continuation);
        collector.event = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) collector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MainCoverEventsCollector) (Object) create((MainCoverViewModel.MainCoverEvent) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure. invoke always passes Unit, so on that path this
        // does not throw.
        ResultKt.throwOnFailure(obj);
        MainCoverViewModel.MainCoverEvent mainCoverEvent = (MainCoverViewModel.MainCoverEvent) this.event;
        // Events are singletons, so each branch compares against the one INSTANCE of its type.
        if (Intrinsics.areEqual(mainCoverEvent, MainCoverViewModel.MainCoverEvent.ClearImageEvent.INSTANCE)) {
            Toast.makeText(this.fragment.requireContext(), "ClearImage!", Toast.LENGTH_SHORT).show();
        } else if (Intrinsics.areEqual(mainCoverEvent, MainCoverViewModel.MainCoverEvent.ImageSavedEvent.INSTANCE)) {
            Context context = this.fragment.requireContext();
            String s = this.fragment.getString(R.string.tweet_notify_image_saved);
            Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.tweet_notify_image_saved)");
            Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            // binding is read from the fragment when the event arrives and must be non-null. An
            // event that arrives after the view is gone makes checkNotNull throw.
            FragmentCoverBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.btnExtractAll.setEnabled(true);
        } else if (!Intrinsics.areEqual(mainCoverEvent, MainCoverViewModel.MainCoverEvent.ProgressEvent.INSTANCE) && Intrinsics.areEqual(mainCoverEvent, MainCoverViewModel.MainCoverEvent.UnknownEvent.INSTANCE)) {
        }
        return kotlin.Unit.INSTANCE;
    }
}
