/*
 * Two-argument suspend lambda whose body does no work. invokeSuspend only rethrows when it is
 * resumed with a failure result and otherwise completes with Unit. create builds a fresh instance
 * bound to the given continuation and ignores the value, so no state is carried from one call to
 * the next.
 */
package app.collage;

import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garvelor.app.photosurprise.core.ext.FlowExtKt$observeInLifecycle$1", f = "FlowExt.kt", l = {}, m = "invokeSuspend")
public final class FlowLifecycleSuspendCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public FlowLifecycleSuspendCollector(kotlin.coroutines.Continuation completion) {
        super(2, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FlowLifecycleSuspendCollector(completion);
    }

    @Override
    public final Object invoke(Object o, Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        new FlowLifecycleSuspendCollector(completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return kotlin.Unit.INSTANCE;
    }
}
