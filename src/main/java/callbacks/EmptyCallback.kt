/*
 * Ignores the Int it receives, whatever its kind.
 */
package callbacks

/** A callback that does nothing: the default of an optional listener ([kind] 3 takes an Int, a picker's choice). */
class EmptyCallback(val kind: Int) : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
