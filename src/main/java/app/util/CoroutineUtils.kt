/*
 * Gathers stateless helpers that other classes call as extensions or plain functions. The
 * navigation helpers walk a destination's hierarchy. dispatchResume either hands a
 * DispatchedContinuation to its dispatcher or runs it inline on the current thread's event loop.
 * The two array copies treat size only as a first guess and follow what the iterator actually
 * yields. gfDouble shifts a 16-byte block left by one bit. The constant arrays and markers are
 * fixed when the object loads, and no helper keeps mutable state between calls.
 */
package app.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MotionEvent
import androidx.annotation.IdRes
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.garvelor.app.photosurprise.R
import com.google.android.material.imageview.ShapeableImageView
import ads.gp0
import ads.nq0
import java.util.Arrays
import kotlin.coroutines.Continuation
import y6.p1_2
import y6.q_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.InternalCoroutinesApi

object CoroutineUtils : nq0 {
    @JvmField
    val UNDEFINED_MARKER = Symbol("UNDEFINED")

    @JvmField
    val REUSABLE_CLAIMED_MARKER = Symbol("REUSABLE_CLAIMED")

    /**
     * Attribute ids kept in a fixed order: when an array like this is passed to
     * obtainStyledAttributes, each value comes back at its position, e.g. enterAnim at index 2 and
     * restoreState at index 10.
     */
    @JvmField
    val DESTINATION_ATTRS = intArrayOf(
        android.R.attr.id,

        R.attr.destination,
        R.attr.enterAnim,
        R.attr.exitAnim,
        R.attr.launchSingleTop,
        R.attr.popEnterAnim,
        R.attr.popExitAnim,
        R.attr.popUpTo,
        R.attr.popUpToInclusive,
        R.attr.popUpToSaveState,
        R.attr.restoreState
    )

    @JvmField
    val ARGUMENT_ATTRS = intArrayOf(
        android.R.attr.name,
        android.R.attr.defaultValue,
        R.attr.argType,
        R.attr.nullable
    )

    @JvmField
    val DEEP_LINK_ATTRS = intArrayOf(
        android.R.attr.autoVerify,
        R.attr.action,
        R.attr.mimeType,
        R.attr.uri
    )
    @JvmField
    val NAV_GRAPH_ATTRS = intArrayOf(R.attr.startDestination)

    @JvmField
    val NAVIGATOR_ATTRS = intArrayOf(android.R.attr.label, android.R.attr.id, R.attr.route)

    /**
     * Shared zero-length result that toObjectArray returns when it has nothing to copy, so that
     * path allocates nothing; having no slots, it cannot be altered by callers.
     */
    @JvmField
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    /**
     * Checks if this destination or one of its parents has the given ID.
     */
    fun NavDestination.hasDestination(@IdRes destinationId: Int): Boolean {
        // hierarchy starts at this destination and climbs through its parent graphs, so a graph's
        // id matches every destination nested in it; e.g. a destination inside graph 7 returns
        // true for 7.
        return hierarchy.any { it.id == destinationId }
    }

    /**
     * Checks if this destination or one of its parents has one of the given IDs.
     */
    fun NavDestination.hasAnyDestination(destinationIds: Set<Int>): Boolean {
        return hierarchy.any { it.id in destinationIds }
    }

    /**
     * Resumes this continuation with [result]. A dispatched continuation is resumed through its
     * dispatcher when needed, otherwise on the current thread's event loop.
     */
    @OptIn(InternalCoroutinesApi::class)
    fun <T> Continuation<T>.dispatchResume(result: Result<T>, onCancellation: ((Throwable) -> Unit)?) {
        // Only a DispatchedContinuation gets the dispatch logic; any other continuation is resumed
        // at once with result, and onCancellation is ignored.
        if (this is DispatchedContinuation) {
            val exception = result.exceptionOrNull()
            // The result is turned into a state before either branch: success keeps the value,
            // wrapped together with onCancellation when one is given, and failure keeps the
            // exception.
            val state: Any? = if (exception == null) {
                if (onCancellation != null) q_2(result.getOrNull(), onCancellation) else result.getOrNull()
            } else {
                y6.p(exception, false)
            }
            // state and resumeMode are set before dispatching because the dispatched run reads
            // them instead of result.
            if (this.dispatcher.isDispatchNeeded(this.context)) {
                this._state = state
                this.resumeMode = 1
                this.dispatcher.dispatch(this.context, this)
            } else {
                // Otherwise the resume happens on this thread, and the event loop read here
                // decides whether it runs now or is queued.
                val eventLoop = p1_2.a()
                if (eventLoop.m >= 4294967296L) {
                    // An unconfined loop is already running: queue the continuation on it.
                    this._state = state
                    this.resumeMode = 1
                    eventLoop.l(this)
                } else {
                    // Paired with the call in finally, so it is undone even when resuming or
                    // draining throws.
                    eventLoop.n(true)
                    try {
                        var cancelled = false
                        val job = this.context[Job]
                        // A job that is no longer active turns the resume into a failure with its
                        // cancellation exception; the state goes to cancelCompletedResult and the
                        // original result is not delivered.
                        if (job != null && !job.isActive) {
                            val cause = job.getCancellationException()
                            this.cancelCompletedResult(state, cause)
                            this.resumeWith(Result.failure(cause))
                            cancelled = true
                        }
                        if (!cancelled) {
                            val delegate = this.continuation
                            val countOrElement = this.countOrElement
                            val delegateContext = delegate.context
                            // The delegate's thread context is installed only for the duration of
                            // resumeWith, and oldValue is what has to be put back afterwards.
                            val oldValue = ThreadContext.updateThreadContext(delegateContext, countOrElement)
                            val undispatched = if (oldValue !== ThreadContext.NO_THREAD_ELEMENTS) {
                                y6.u_2.b(delegate, delegateContext, oldValue)
                            } else {
                                null
                            }
                            try {
                                this.continuation.resumeWith(result)
                            } finally {
                                // The context is put back unless an undispatched value exists and
                                // its k0 returns false.
                                if (undispatched == null || undispatched.k0()) {
                                    ThreadContext.restoreThreadContext(delegateContext, oldValue)
                                }
                            }
                        }
                        // Run the tasks queued on the loop meanwhile.
                        while (eventLoop.x()) {
                        }
                    } catch (e: Throwable) {
                        // Anything thrown while resuming or draining the loop goes to handleFatalException instead of
                        // propagating.
                        this.handleFatalException(e, null)
                    } finally {
                        eventLoop.k()
                    }
                }
            }
        } else {
            resumeWith(result)
        }
    }

    /**
     * Animate image when set into view.
     */
    fun ShapeableImageView.animateImageIn(scaleSet: AnimatorSet) {

        // Keyframes are spread evenly over the duration: opacity reaches 1 after the first third,
        // while scale overshoots to 1.05, dips to 0.9 and settles at 1.0.
        val fadeIn = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f, 1f, 1f)
        val bulgeX = ObjectAnimator.ofFloat(this, "scaleX", 0.3f, 1.05f, 0.9f, 1.0f)
        val bulgeY = ObjectAnimator.ofFloat(this, "scaleY", 0.3f, 1.05f, 0.9f, 1.0f)

        // Only fills the set; the caller picks any duration and must call start.
        scaleSet.playTogether(fadeIn, bulgeX, bulgeY)
    }

    /**
     * Checks that the event comes from all bits of the given source.
     */
    fun MotionEvent.isFromSource(source: Int): Boolean {
        // Infix and binds tighter than ==, so this is (source and this.source) == source; e.g.
        // 0x1002 against an event source of 0x5002 gives true, while 0x0002 gives false.
        return source and this.source == source
    }

    /**
     * Copies the elements of this collection into a new array, growing it if the
     * collection yields more elements than its size promised.
     */
    fun Collection<*>.toObjectArray(): Array<Any?> {
        // size is only an estimate: the loop writes while the iterator yields and resizes as it
        // goes, and an iterator that is empty from the start returns EMPTY_ARRAY.
        val size = size
        if (size != 0) {
            val iterator = iterator()
            if (iterator.hasNext()) {
                var result: Array<Any?> = arrayOfNulls(size)
                var index = 0
                while (true) {
                    val next = index + 1
                    result[index] = iterator.next()
                    if (next >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        // Grows by about half: with next 4, (4 * 3 + 1) ushr 1 gives 6.
                        var newSize = next * 3 + 1 ushr 1
                        // Overflow guard: with next 1,500,000,000, next * 3 + 1 wraps to
                        // 205,032,705 and the shift gives 102,516,352, not above next, so the size
                        // is capped at 2147483645; at or past that cap OutOfMemoryError is thrown.
                        if (newSize <= next) {
                            if (next >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        result = Arrays.copyOf(result, newSize)
                    } else if (!iterator.hasNext()) {
                        // Fewer elements than size: the array is trimmed, e.g. size 5 with 3
                        // elements returns a 3-slot copy.
                        return Arrays.copyOf(result, next)
                    }
                    index = next
                }
            }
        }
        return EMPTY_ARRAY
    }

    /**
     * Copies the elements of this collection into [array], or into a new array of the same
     * component type when it is too small.
     */
    @Suppress("UNCHECKED_CAST")
    fun Collection<*>.toTypedArray(array: Array<Any?>): Array<Any?> {
        // Reuses array when it is large enough, otherwise allocates one of the same component
        // type, so a caller's typed array keeps its type.
        val size = size
        if (size == 0) {
            if (array.size > 0) {
                array[0] = null
            }
        } else {
            val iterator = iterator()
            if (iterator.hasNext()) {
                var result: Array<Any?> = if (size <= array.size) {
                    array
                } else {
                    java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                }
                var index = 0
                while (true) {
                    val next = index + 1
                    result[index] = iterator.next()
                    if (next >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        var newSize = next * 3 + 1 ushr 1
                        if (newSize <= next) {
                            if (next >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        result = Arrays.copyOf(result, newSize)
                    } else if (!iterator.hasNext()) {
                        // When the caller's array has room left, the slot after the last element
                        // is set to null, e.g. 2 elements in a 5-slot array leave index 2 null;
                        // later slots stay untouched.
                        if (result === array) {
                            array[next] = null
                            return array
                        }
                        return Arrays.copyOf(result, next)
                    }
                    index = next
                }
            }
            if (array.size > 0) {
                array[0] = null
            }
        }
        return array
    }

    /**
     * Doubles a 16-byte block in GF(2^128).
     */
    fun gfDouble(value: ByteArray): ByteArray {
        if (value.size != 16) {
            throw IllegalArgumentException("value must be a block.")
        }
        val result = ByteArray(16)
        for (i in 0 until 16) {
            // value[i] + value[i] is computed as Int, and masking with 0xFE drops the sign bits
            // and the bit carried out.
            val doubled = ((value[i] + value[i]) and 0xFE).toByte()
            result[i] = doubled

            // If we're not on the last byte, carry the MSB from the next byte.
            if (i < 15) {
                // shr 7 on a sign-extended byte gives -1 or 0, and masking with 0x01 leaves the
                // next byte's top bit as this byte's new low bit.
                result[i] = (((value[i + 1].toInt() shr 7) and 0x01) or doubled.toInt()).toByte()
            }
        }
        // Byte 0's top bit is the bit shifted out of the whole block: when it is set, shr 7 gives
        // -1 and the mask yields 0x87, which is XORed into the last byte; otherwise the XOR is
        // with 0.
        result[15] = (((value[0].toInt() shr 7) and 0x87) xor result[15].toInt()).toByte()
        return result
    }

    /**
     * Casts u to gp0, so any other type throws ClassCastException, and then calls its e().
     */
    override fun b_5(u: Any?) {
        (u as gp0).e()
    }

}
