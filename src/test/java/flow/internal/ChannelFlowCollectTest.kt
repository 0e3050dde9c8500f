package flow.internal

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@OptIn(InternalCoroutinesApi::class)
class ChannelFlowCollectTest {
  @Test
  fun collectBlock() = runBlocking {
    // -3: the flow's own channel; 1: a producer into a new channel of capacity 1
    for (capacity in listOf(-3, 1)) {
      val channel = Channel<Int>(3).apply { send(1); send(2); send(3); close() }
      val got = ArrayList<Int>()
      coroutineScope { b7.b_2(channel, capacity = capacity).collectBlock(FlowCollector { got += it })(this) }
      assertEquals(listOf(1, 2, 3), got)
    }
    // a flow made non-consuming leaves its own channel open when the collecting stops
    val open = Channel<Int>(2).apply { send(1); send(2) }
    runCatching { coroutineScope { b7.b_2(open).collectBlock(FlowCollector<Int> { error("stop") })(this) } }
    assertEquals(2, open.receive())
  }
}
