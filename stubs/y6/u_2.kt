/*
 * Stand-in for y6.u_2, the minified kotlinx CoroutineContext.kt (JVM): a() is foldCopies (private),
 * b() is updateUndispatchedCompletion (internal).
 */
package y6

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.DelicateCoroutinesApi

@OptIn(DelicateCoroutinesApi::class)
object u_2 {
    /** kotlinx's UndispatchedCoroutine: k0() clears its saved thread context, true when the caller must restore it. */
    interface Undispatched {
        fun k0(): Boolean
    }

    private fun CoroutineContext.hasCopyable() = fold(false) { found, it -> found || it is CopyableThreadContextElement<*> }

    /**
     * original + appended, where a CopyableThreadContextElement found in both is merged for the
     * child, and one found in one only is copied for it (from original only for a new coroutine).
     */
    @Suppress("UNCHECKED_CAST")
    fun a(original: CoroutineContext, appended: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
        val copyRight = appended.hasCopyable()
        if (!original.hasCopyable() && !copyRight) return original + appended
        var leftover = appended
        val folded = original.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
            if (element !is CopyableThreadContextElement<*>) return@fold result + element
            val newElement = leftover[element.key]
                ?: return@fold result + if (isNewCoroutine) element.copyForChild() else element
            leftover = leftover.minusKey(element.key)
            result + (element as CopyableThreadContextElement<Any?>).mergeForChild(newElement)
        }
        if (copyRight) {
            leftover = leftover.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
                result + if (element is CopyableThreadContextElement<*>) element.copyForChild() else element
            }
        }
        return folded + leftover
    }

    /**
     * The undispatched coroutine up the stack that must restore the thread context instead of
     * the caller. kotlinx creates those and marks their contexts privately, so none is ever
     * found from here: null, and the caller restores the context itself.
     */
    fun b(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): Undispatched? = null
}
