package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * Own copy of kotlinx's internal DispatchedContinuation: a continuation resumed through a
 * dispatcher. When dispatched, it is the Runnable the dispatcher runs, and it resumes the
 * continuation with the stored _state in resumeMode (0 atomic, 1 cancellable). countOrElement
 * holds the context's thread elements (see ThreadContext).
 */
class DispatchedContinuation<T>(@JvmField val dispatcher: CoroutineDispatcher, @JvmField val continuation: Continuation<T>) : Continuation<T>, Runnable {
    @JvmField
    var _state: Any? = CoroutineUtils.UNDEFINED_MARKER

    @JvmField
    var resumeMode = 0

    @JvmField
    val countOrElement: Any = ThreadContext.threadContextElements(continuation.context)

    override val context: CoroutineContext
        get() = continuation.context

    /** Resumes atomically: through the dispatcher when it needs it, else on the unconfined loop. */
    override fun resumeWith(result: Result<T>) {
        val state = result.exceptionOrNull()?.let { y6.p(it, false) } ?: result.getOrNull()
        if (dispatcher.isDispatchNeeded(context)) {
            _state = state
            resumeMode = 0
            dispatcher.dispatch(context, this)
            return
        }
        val eventLoop = y6.p1_2.a()
        if (eventLoop.m >= 4294967296L) {
            _state = state
            resumeMode = 0
            eventLoop.l(this)
            return
        }
        eventLoop.n(true)
        try {
            resumeInContext(result)
            while (eventLoop.x()) {
            }
        } catch (e: Throwable) {
            handleFatalException(e, null)
        } finally {
            eventLoop.k()
        }
    }

    /** Resumes the continuation with the stored state; in cancellable mode an inactive job's cause replaces it. */
    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        try {
            val state = _state
            _state = CoroutineUtils.UNDEFINED_MARKER
            val exception = (state as? y6.p)?.cause
            val job = if (exception == null && resumeMode == 1) context[Job] else null
            val result = when {
                job != null && !job.isActive -> job.getCancellationException().let { cancelCompletedResult(state, it); Result.failure(it) }
                exception != null -> Result.failure(exception)
                else -> Result.success((if (state is y6.q_2) state.result else state) as T)
            }
            resumeInContext(result)
        } catch (e: Throwable) {
            handleFatalException(e, null)
        }
    }

    private fun resumeInContext(result: Result<T>) {
        val oldValue = ThreadContext.updateThreadContext(context, countOrElement)
        try {
            continuation.resumeWith(result)
        } finally {
            ThreadContext.restoreThreadContext(context, oldValue)
        }
    }

    /** A value that will not be delivered gives its onCancellation handler the cause. */
    fun cancelCompletedResult(state: Any?, cause: Throwable) {
        if (state is y6.q_2) state.onCancellation(cause)
    }

    /** A failure inside the resuming machinery is handed to the context's exception handling. */
    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        val reason = exception ?: finallyException ?: return
        if (exception != null && finallyException != null) exception.addSuppressed(finallyException)
        NavigationUtils.handleCoroutineException(context, Error("Fatal exception in coroutines machinery for $this", reason))
    }
}
