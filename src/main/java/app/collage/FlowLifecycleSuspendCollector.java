package app.collage;

import ads.yg0;

/**
 * Same metadata and behaviour as FlowLifecycleSuspendObserver: ignores the collected value and
 * returns Unit. a builds a new instance for each value.
 */
@l6.e_2(c = "com.garvelor.app.photosurprise.core.ext.FlowExtKt$observeInLifecycle$1", f = "FlowExt.kt", l = {}, m = "invokeSuspend")
public final class FlowLifecycleSuspendCollector extends l6.g_2 implements p6.p {

    public FlowLifecycleSuspendCollector(j6.d_2 completion) {
        super(completion);
    }

    @Override
    public final j6.d_2<h6.i_2> a(Object value, j6.d_2<?> completion) {
        return (j6.d_2<h6.i_2>) (j6.d_2) new FlowLifecycleSuspendCollector(completion);
    }

    @Override
    public final Object k(Object o, Object continuation) {
        j6.d_2 completion = (j6.d_2) continuation;
        new FlowLifecycleSuspendCollector(completion);
        h6.i_2 unit = h6.i_2.a;
        yg0.d(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        yg0.d(obj);
        return h6.i_2.a;
    }
}
