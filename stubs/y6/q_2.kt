/*
 * Stand-in for y6.q_2, the minified kotlinx CompletedWithCancellation (internal): the state of a
 * continuation that is to resume with result, and whose onCancellation handler is called with
 * the cause if the result is not delivered.
 */
package y6

class q_2(@JvmField val result: Any?, @JvmField val onCancellation: (Throwable) -> Unit)
