/*
 * Stand-in for b7.i_2, the flow kotlinx.coroutines' onEach builds (a synthetic class there):
 * i_2(flow, action) is flow.onEach(action), action being a suspend (T) -> Unit.
 */
package b7

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

@Suppress("UNCHECKED_CAST")
class i_2<T>(flow: Flow<T>, action: (T, Continuation<Unit>) -> Any?) :
    Flow<T> by flow.onEach(action as suspend (T) -> Unit)
