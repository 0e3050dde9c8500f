/*
 * Stand-in for y6.p, the minified kotlinx CompletedExceptionally (internal): the state of a
 * continuation that is to resume with the exception cause.
 */
package y6

class p(@JvmField val cause: Throwable, @JvmField val handled: Boolean)
