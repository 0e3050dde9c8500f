package flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow

// Block run by ChannelFlow.collect: takes the flow's own channel when the capacity is -3,
// otherwise starts a producer into a new channel, then emits everything received from it. Only a
// consuming flow's own channel, or the new one, is cancelled when the emitting ends.
@OptIn(InternalCoroutinesApi::class)
internal fun <T> ChannelFlow<T>.collectBlock(collector: FlowCollector<T>): suspend CoroutineScope.() -> Unit = {
  val flow = this@collectBlock as b7.b_2<T>
  flow.b()
  val capacity = flow.capacity
  val channel: ReceiveChannel<T>
  if (capacity == -3) {
    // Capacity -3 reads the flow's own channel directly, so no producer or second channel is
    // created.
    channel = flow.n
  } else {
    val context = flow.context
    val produceCapacity = if (capacity == -3) -2 else capacity
    val onBufferOverflow = flow.onBufferOverflow
    val block = this@collectBlock.collectToBlock()
    // In this branch capacity is never -3, so the new channel takes the flow's capacity and
    // overflow policy unchanged.
    val producerChannel = Channel<T>(produceCapacity, onBufferOverflow)
    val combined: CoroutineContext = y6.u_2.a(this.coroutineContext, context, true)
    // Fall back to the default dispatcher when the context has no interceptor of its own.
    val newContext =
      if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null) combined + Dispatchers.Default
      else combined
    val producer = a7.p<T>(newContext, producerChannel)
    producer.start(CoroutineStart.ATOMIC, producer, block)
    // The producer itself is the channel read below, so everything block sends reaches the
    // collector.
    channel = producer
  }
  b7.f_2.a(collector, channel, capacity != -3 || flow.o)
}
