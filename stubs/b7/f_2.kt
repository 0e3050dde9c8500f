/*
 * Stand-in for b7.f_2, the minified kotlinx flow helper emitAllImpl (private to kotlinx): a(collector,
 * channel, consume) emits every element received from the channel, and cancels the channel when
 * the emitting ends only if consume is set.
 */
package b7

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

object f_2 {
    @JvmStatic
    suspend fun <T> a(collector: FlowCollector<T>, channel: ReceiveChannel<T>, consume: Boolean) {
        if (consume) {
            collector.emitAll(channel)
        } else {
            for (element in channel) collector.emit(element)
        }
    }
}
