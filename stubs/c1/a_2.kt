/*
 * Stand-in for c1.a_2, where the minifier merged kotlin's ExceptionsKt: e(a, b) is
 * a.addSuppressed(b).
 */
package c1

object a_2 {
    @JvmStatic
    fun e(exception: Throwable, suppressed: Throwable) = exception.addSuppressed(suppressed)
}
