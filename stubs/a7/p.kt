/*
 * Stand-in for a7.p, the minified kotlinx ProducerCoroutine (private to kotlinx): the coroutine
 * of a producer that sends into ch. For its readers it is that channel: it closes the channel when
 * it completes, and cancels it when it is cancelled.
 */
package a7

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.handleCoroutineException

@OptIn(InternalCoroutinesApi::class)
class p<E>(parentContext: CoroutineContext, private val ch: Channel<E>) :
    AbstractCoroutine<Unit>(parentContext, true, true), ProducerScope<E>, Channel<E> by ch {
    override val channel: SendChannel<E>
        get() = this

    override val isActive: Boolean
        get() = super.isActive

    override fun onCompleted(value: Unit) {
        ch.close()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        if (!ch.close(cause) && !handled) handleCoroutineException(context, cause)
    }

    override fun cancel(cause: CancellationException?) {
        if (isCancelled) return
        cancelInternal(cause ?: CancellationException("$this was cancelled"))
    }

    override fun cancelInternal(cause: Throwable) {
        val exception = cause.toCancellationException()
        ch.cancel(exception)
        cancelCoroutine(exception)
    }
}
