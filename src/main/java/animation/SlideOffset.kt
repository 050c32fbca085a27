/*
 * Returns the full height unchanged as the offset, so a vertical slide moves the content exactly
 * its own height, with kind ignored.
 */
package animation

/**
 * The slide offsets of BookContentLambda's two bottom overlays (written from its calls, kinds 8 to
 * 11: 8 and 9 the control panel's enter and exit, 10 and 11 the auto scroll controller's): both
 * sit at the bottom centre, so each slides in from, and out to, its own full height below.
 */
class SlideOffset(@Suppress("UNUSED_PARAMETER") kind: Int) : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = fullHeight
}
