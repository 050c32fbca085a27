package actions

/**
 * A no-argument action by [kind]: 12 runs the captured [target] (a day report's confirm label runs
 * the day's record action, DayReportCardLambda).
 */
class ActionLambda(private val kind: Int, private val target: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            12 -> (target as () -> Any?).invoke()
            else -> error("ActionLambda kind $kind")
        }
    }
}
