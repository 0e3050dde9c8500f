/*
 * Stand-in for androidx.lifecycle.t0_2, a class the minifier merged: b(scope, context, block, mask)
 * is kotlinx.coroutines' launch with its default start (a null context is the empty one).
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object t0_2 {
    @JvmStatic
    fun b(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)
}
