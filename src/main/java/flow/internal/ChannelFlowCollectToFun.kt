package flow.internal

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector

// Block run by the producer: sends every element of the flow's channel into the producer scope.
@OptIn(InternalCoroutinesApi::class)
internal fun <T> ChannelFlow<T>.collectToBlock(): suspend (ProducerScope<T>) -> Unit = { scope ->
  val flow = this@collectToBlock as b7.b_2<T>
  b7.f_2.a(SendingCollector(scope), flow.n, flow.o)
}
