package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * Own name of kotlinx's internal DispatchedContinuation: continuation o resumed through
 * dispatcher n. When dispatched, it is the Runnable the dispatcher runs, and it resumes o with
 * the stored state p in resume mode m (0 atomic, 1 cancellable). q holds the context's thread
 * elements (see w_2).
 */
class e_2<T>(@JvmField val n: CoroutineDispatcher, @JvmField val o: Continuation<T>) : Continuation<T>, Runnable {
    @JvmField
    var p: Any? = CoroutineUtils.UNDEFINED_MARKER

    @JvmField
    var m = 0

    @JvmField
    val q: Any = w_2.c(o.context)

    override val context: CoroutineContext
        get() = o.context

    /** Resumes atomically: through the dispatcher when it needs it, else on the unconfined loop. */
    override fun resumeWith(result: Result<T>) {
        val state = result.exceptionOrNull()?.let { y6.p(it, false) } ?: result.getOrNull()
        if (n.isDispatchNeeded(context)) {
            p = state
            m = 0
            n.dispatch(context, this)
            return
        }
        val eventLoop = y6.p1_2.a()
        if (eventLoop.m >= 4294967296L) {
            p = state
            m = 0
            eventLoop.l(this)
            return
        }
        eventLoop.n(true)
        try {
            resumeInContext(result)
            while (eventLoop.x()) {
            }
        } catch (e: Throwable) {
            g(e, null)
        } finally {
            eventLoop.k()
        }
    }

    /** Resumes o with the stored state; in cancellable mode an inactive job's cause replaces it. */
    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        try {
            val state = p
            p = CoroutineUtils.UNDEFINED_MARKER
            val exception = (state as? y6.p)?.cause
            val job = if (exception == null && m == 1) context[Job] else null
            val result = when {
                job != null && !job.isActive -> job.getCancellationException().let { a(state, it); Result.failure(it) }
                exception != null -> Result.failure(exception)
                else -> Result.success((if (state is y6.q_2) state.result else state) as T)
            }
            resumeInContext(result)
        } catch (e: Throwable) {
            g(e, null)
        }
    }

    private fun resumeInContext(result: Result<T>) {
        val oldValue = w_2.b(context, q)
        try {
            o.resumeWith(result)
        } finally {
            w_2.a(context, oldValue)
        }
    }

    /** A value that will not be delivered gives its onCancellation handler the cause. */
    fun a(state: Any?, cause: Throwable) {
        if (state is y6.q_2) state.onCancellation(cause)
    }

    /** A failure inside the resuming machinery is handed to the context's exception handling. */
    fun g(exception: Throwable?, finallyException: Throwable?) {
        val reason = exception ?: finallyException ?: return
        if (exception != null && finallyException != null) exception.addSuppressed(finallyException)
        NavigationUtils.handleCoroutineException(context, Error("Fatal exception in coroutines machinery for $this", reason))
    }
}
