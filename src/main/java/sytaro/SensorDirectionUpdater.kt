package sytaro

/**
 * The compass listener's callbacks into [viewModel], picked by [kind]: 0 takes the sensor's new
 * accuracy (an Int), 1 the smoothed heading (a one-element float array, in degrees).
 */
class SensorDirectionUpdater(private val viewModel: ScreenAction, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.onAccuracyChanged(value as Int)
            else -> viewModel.onHeadingChanged((value as FloatArray)[0])
        }
    }
}
