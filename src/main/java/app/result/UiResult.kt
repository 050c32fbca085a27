/*
 * Gives the Chapter result type the names the screens use, with its idle and loading values and a
 * success reader.
 */
package app.result

/** An async result as the screens' states name it: [Chapter] (idle, loading, success or failure); [T] tells what a success holds. */
typealias UiResult<T> = Chapter

/** The result before anything is loaded. */
val Idle: Chapter get() = IdleState.IDLE

/** The result while it loads. */
val Loading: Chapter get() = LoadingState()

/** A success's value, else null. */
fun Chapter.valueOrNull(): Any? = (this as? Success)?.value

/**
 * Returns the same value as valueOrNull, under the name other callers use.
 */
fun Chapter.getOrNull(): Any? = valueOrNull()
