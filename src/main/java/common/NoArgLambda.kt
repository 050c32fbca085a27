/*
 * A no-argument callback that ignores every call, whatever its kind.
 */
package common

/**
 * A click that does nothing, remembered where a caller gives none. Kind 14 is the top bar's
 * navigation click when the bar has no navigation (TopAppBarContent).
 */
class NoArgLambda(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() {}
}
