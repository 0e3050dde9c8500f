package app.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Own copy of kotlinx's internal thread-context helpers: the ThreadContextElements of a context
 * are set on the current thread while a continuation runs, and put back afterwards.
 */
object ThreadContext {
    /** What updateThreadContext returns when the context has no thread elements, so
     * restoreThreadContext has nothing to restore. */
    @JvmField
    val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

    private class Saved(val states: List<Pair<ThreadContextElement<Any?>, Any?>>)

    @Suppress("UNCHECKED_CAST")
    private fun elements(context: CoroutineContext): List<ThreadContextElement<Any?>> =
        context.fold(emptyList()) { list, element ->
            if (element is ThreadContextElement<*>) list + (element as ThreadContextElement<Any?>) else list
        }

    /** The context's thread elements as updateThreadContext takes them: their count, or the element when only one. */
    fun threadContextElements(context: CoroutineContext): Any = elements(context).let { if (it.size == 1) it[0] else it.size }

    /** Sets the context's thread elements on this thread; returns the old states for restoreThreadContext. */
    @Suppress("UNCHECKED_CAST")
    fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? = when (val found = countOrElement ?: threadContextElements(context)) {
        0 -> NO_THREAD_ELEMENTS
        is ThreadContextElement<*> -> (found as ThreadContextElement<Any?>).updateThreadContext(context)
        else -> Saved(elements(context).map { it to it.updateThreadContext(context) })
    }

    /** Puts back the states that updateThreadContext returned, the last set first. */
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        when {
            oldState === NO_THREAD_ELEMENTS -> return
            oldState is Saved -> oldState.states.asReversed().forEach { (element, state) -> element.restoreThreadContext(context, state) }
            else -> elements(context).single().restoreThreadContext(context, oldState)
        }
    }
}
