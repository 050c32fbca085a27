/*
 * A SuspendLambda of arity 2 whose invoke builds a fresh instance through create, keeping
 * caseIndex and target, and runs invokeSuspend once with a success result. Case 1 treats target as
 * a HomeViewModel and sets showCalendarTooltip from an experiment flag. Any other case throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.book

import app.adhan2.HomeViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import settings.ReplaySettings
import util.StringUtils

/**
 * The part of SuspendAction.kt that is built: its kind 1, HomeViewModel's start task (its
 * HomeInitTask): the calendar tooltip's experiment flag is evaluated, and the tooltip shows unless
 * the flag is off.
 * SuspendAction.kt, out of the build, holds the whole class: its other kinds wait on classes that
 * stand nowhere; when it comes in, this file goes.
 */
class SuspendAction : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {
    val caseIndex: Int
    val target: Any?

    constructor(caseIndex: Int, target: Any?, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.caseIndex = caseIndex; this.target = target
    }

    /**
     * create ignores value. A new instance per run keeps each run's continuation separate.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendAction(caseIndex, target, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SuspendAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            1 -> {
                val viewModel = target as HomeViewModel
                // Rethrows a failed resume result before any work is done.
                result.getOrThrow()
                // A failure reading the setting or the flag is logged and leaves
                // showCalendarTooltip unchanged rather than failing the coroutine.
                try {
                    // This read sits inside the try, so a failure here also lands in the catch,
                    // and its value is discarded.
                    ReplaySettings.current
                    val showTooltip = StringUtils.evaluateFlag("show_calendar_tooltip_experiment")
                    // The test is != false, so true or null shows the tooltip and only an explicit
                    // false hides it.
                    viewModel.showCalendarTooltip = showTooltip != false
                } catch (e: Throwable) {
                    viewModel.logger.setSuperProperty("home", "calendar_flag_eval_failed")
                }
                return Unit
            }
            else -> throw IllegalStateException("SuspendAction kind $caseIndex is not built")
        }
    }
}
