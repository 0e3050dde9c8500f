package app.collage;

import android.content.Context;
import android.widget.Toast;

import com.garvelor.app.photosurprise.R;
import com.garvelor.app.photosurprise.ui.MainCoverFragment;

import databinding.FragmentMainCoverBinding;
import ads.yg0;

@l6.e_2(c = "com.garvelor.app.photosurprise.ui.MainCoverFragment$initEventObservers$1", f = "MainCoverFragment.kt", l = {}, m = "invokeSuspend")
public final class MainCoverEventsCollector extends l6.g_2 implements p6.p {
    public Object event;
    public final MainCoverFragment fragment;

    public MainCoverEventsCollector(MainCoverFragment fragment, j6.d_2<? super MainCoverEventsCollector> continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final j6.d_2<h6.i_2> a(Object obj, j6.d_2<?> continuation) {
        // Each event gets a fresh instance holding it, because m reads the event from this field.
        MainCoverEventsCollector collector = new MainCoverEventsCollector(this.fragment, (j6.d_2) continuation);
        collector.event = obj;
        return (j6.d_2<h6.i_2>) (j6.d_2) collector;
    }

    @Override
    public final Object k(Object obj, Object continuation) {
        // Any value that is not a MainCoverEvent fails this cast.
        return ((MainCoverEventsCollector) (Object) a((MainCoverViewModel.MainCoverEvent) obj, (j6.d_2) continuation)).m(h6.i_2.a);
    }

    @Override
    public final Object m(Object obj) {
        yg0.d(obj);
        MainCoverViewModel.MainCoverEvent mainCoverEvent = (MainCoverViewModel.MainCoverEvent) this.event;
        if (q6.j_2.a(mainCoverEvent, MainCoverViewModel.MainCoverEvent.ClearImageEvent.INSTANCE)) {
            Toast.makeText(this.fragment.b0(), "ClearImage!", 0).show();
        } else if (q6.j_2.a(mainCoverEvent, MainCoverViewModel.MainCoverEvent.ImageSavedEvent.INSTANCE)) {
            Context context = this.fragment.b0();
            String s = this.fragment.s(R.string.tweet_notify_image_saved);
            q6.j_2.d(s, "getString(R.string.tweet_notify_image_saved)");
            Toast.makeText(context, s, 0).show();
            h6.i_2 unit = h6.i_2.a;
            // binding is read here, so events must be collected only while the fragment's view
            // exists.
            FragmentMainCoverBinding binding = this.fragment.binding;
            q6.j_2.b(binding);
            // MainCoverActionClickListener disables its view when a save starts. This re-enables
            // saveButton.
            binding.saveButton.setEnabled(true);
        } else if (!q6.j_2.a(mainCoverEvent, MainCoverViewModel.MainCoverEvent.ProgressEvent.INSTANCE) && q6.j_2.a(mainCoverEvent, MainCoverViewModel.MainCoverEvent.UnknownEvent.INSTANCE)) {
        }
        // Any other event falls through with no visible effect.
        return h6.i_2.a;
    }
}
