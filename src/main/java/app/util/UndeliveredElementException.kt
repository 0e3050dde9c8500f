package app.util

/**
 * Own copy of kotlinx's internal UndeliveredElementException: the failure of an undelivered
 * element handler, with that failure as its cause.
 */
class UndeliveredElementException(message: String, cause: Throwable) : RuntimeException(message, cause)
