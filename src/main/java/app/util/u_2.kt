package app.util

/**
 * Own name of kotlinx's internal Symbol: a unique marker value that prints as its name.
 */
class u_2(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
