package base

/** A pair of ints, as AppConfig's ratioPairs list them. */
class CopyEvent(val first: Int, val second: Int)
