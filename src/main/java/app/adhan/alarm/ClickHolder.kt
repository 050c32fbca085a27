package app.adhan.alarm

/**
 * A fresh holder of a clicked value: each holder is a new state value (no equals), so setting a
 * state to a new holder of the same value still tells its readers.
 */
class ClickHolder(@JvmField val value: Any?)
