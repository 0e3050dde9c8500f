package app.util

/**
 * Own name of kotlinx's internal UndeliveredElementException: the failure of an undelivered
 * element handler, with that failure as its cause.
 */
class a0_2(message: String, cause: Throwable) : RuntimeException(message, cause)
