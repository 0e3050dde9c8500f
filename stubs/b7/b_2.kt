/*
 * Stand-in for b7.b_2, the minified kotlinx ChannelAsFlow (private to kotlinx): a flow over a
 * channel. n is the channel, o whether collecting consumes it (then it can be collected once),
 * b() marks it consumed. The 1-argument constructor is receiveAsFlow (o = false).
 */
package b7

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import java.util.concurrent.atomic.AtomicBoolean

/** kotlinx's internal Channel.OPTIONAL_CHANNEL: the flow's own channel is used, no new one. */
private const val OPTIONAL_CHANNEL = -3

@OptIn(InternalCoroutinesApi::class)
class b_2<T> @JvmOverloads constructor(
    @JvmField val n: ReceiveChannel<T>,
    @JvmField val o: Boolean = false,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = OPTIONAL_CHANNEL,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    private val consumed = AtomicBoolean(false)

    fun b() {
        check(!o || !consumed.getAndSet(true)) { "ReceiveChannel.consumeAsFlow can be collected just once" }
    }

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        b_2(n, o, context, capacity, onBufferOverflow)

    override fun dropChannelOperators(): Flow<T> = b_2(n, o)

    override suspend fun collectTo(scope: ProducerScope<T>) = f_2.a(SendingCollector(scope), n, o)

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        b()
        return if (capacity == OPTIONAL_CHANNEL) n else super.produceImpl(scope)
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        if (capacity == OPTIONAL_CHANNEL) {
            b()
            f_2.a(collector, n, o)
        } else {
            super.collect(collector)
        }
    }
}
