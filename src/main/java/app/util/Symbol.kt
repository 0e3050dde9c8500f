package app.util

/**
 * Own copy of kotlinx's internal Symbol: a unique marker value that prints as its name.
 */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
