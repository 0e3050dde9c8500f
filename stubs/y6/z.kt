/*
 * Stand-in for y6.z, the minified kotlinx CoroutineExceptionHandlerImpl (internal): a() hands an
 * exception to the global handling, that is the platform's handlers and then the thread's
 * uncaught-exception handler, whatever handler the context holds.
 */
package y6

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

object z {
    @OptIn(InternalCoroutinesApi::class)
    fun a(context: CoroutineContext, exception: Throwable) =
        handleCoroutineException(context.minusKey(CoroutineExceptionHandler), exception)
}
