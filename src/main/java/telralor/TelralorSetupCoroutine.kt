/*
 * Holds four suspend bodies behind one SuspendLambda. Variant 0 turns year, month and day int
 * states into a Persian calendar time in millis and hands it to a callback. Variant 1 starts two
 * child jobs, and variants 2 and 3 start collecting a view model's event or message flow. The four
 * untyped capture fields are cast back to concrete types per variant, and receiver carries either
 * a time zone or the coroutine scope. invoke calls create for a fresh instance bound to the given
 * scope, then runs invokeSuspend once, which has no suspension point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package telralor

import actions.ActionTarget
import android.content.Context
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.NodeCoordinator
import calendar.CalendarDate
import calendarsystem.CalendarType
import effects.EventCollector
import events.EventViewModel
import jobs.LaunchedTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import messages.MessageViewModel
import tasks.SuspendTask
import java.util.TimeZone
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Coroutine bodies launched by the telralor screens; [variant] selects which one runs. */
class TelralorSetupCoroutine(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    completion: Continuation<Any?>?,
    val variant: Int
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * In variant 0 this holds the TimeZone from the secondary constructor. In the other variants,
     * create sets it to the CoroutineScope passed to invoke.
     */
    var receiver: Any? = null

    /**
     * Shifts the arguments into the generic slots: the callback goes first, then year, month and
     * day, with variant 0, while the zone goes into receiver.
     */
    constructor(
        zone: TimeZone?,
        setDefaultDate: ((Long) -> Unit)?,
        year: IntState,
        month: IntState,
        day: IntState,
        completion: Continuation<Any?>?
    ) : this(setDefaultDate, year, month, day, completion, 0) {
        receiver = zone
    }

    /**
     * Variant 0 goes back through the secondary constructor, so receiver keeps the zone and the
     * scope value is ignored. The other variants copy their captures and store value as receiver.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0 -> TelralorSetupCoroutine(
                receiver as TimeZone?,
                firstCapture as ((Long) -> Unit)?,
                secondCapture as IntState,
                thirdCapture as IntState,
                fourthCapture as IntState,
                completion as Continuation<Any?>
            )
            1 -> {
                val telralor = TelralorSetupCoroutine(
                    firstCapture as j0.f_2,
                    secondCapture as NodeCoordinator,
                    thirdCapture as io.sentry.android.sqlite.d_2,
                    fourthCapture as ActionTarget,
                    completion as Continuation<Any?>,
                    1
                )
                telralor.receiver = value
                telralor
            }
            2 -> {
                val telralor = TelralorSetupCoroutine(
                    firstCapture as EventViewModel,
                    secondCapture as Context,
                    thirdCapture as y0.d4,
                    fourthCapture as () -> Unit,
                    completion as Continuation<Any?>,
                    2
                )
                telralor.receiver = value
                telralor
            }
            else -> {
                val telralor = TelralorSetupCoroutine(
                    firstCapture as MessageViewModel,
                    secondCapture as y0.d4,
                    thirdCapture as Context,
                    fourthCapture as MutableState<*>,
                    completion as Continuation<Any?>,
                    3
                )
                telralor.receiver = value
                telralor
            }
        }
    }

    /**
     * For variant 1, the result of invokeSuspend is returned, which is the Job of its second
     * launch. Every other variant discards the result and returns Unit.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val coroutine = create(scope, continuation) as TelralorSetupCoroutine
        return when (variant) {
            1 -> coroutine.invokeSuspend(Result.success(Unit))
            else -> {
                coroutine.invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (variant) {
            0 -> {
                // Rethrows if a failed result was passed in, before any state is read.
                result.getOrThrow()
                // The month state is one-based, the calendar date takes a zero-based month.
                val calendarDate = CalendarDate(
                    CalendarType.PERSIAN,
                    (secondCapture as IntState).intValue,
                    (thirdCapture as IntState).intValue - 1,
                    (fourthCapture as IntState).intValue,
                    0, 0, 0, 0,
                    (receiver as TimeZone?)!!
                )
                // The zone is force-unwrapped above, so a null zone throws there. A null callback,
                // by contrast, lets the date be computed and then dropped. Example: month state 3
                // with day 15 gives calendar month index 2.
                val setDefaultDate = firstCapture as ((Long) -> Unit)?
                setDefaultDate?.invoke(calendarDate.timeMillis)
                Unit
            }
            1 -> {
                result.getOrThrow()
                val scope = receiver as CoroutineScope
                val node = firstCapture as j0.f_2
                val coordinator = secondCapture as NodeCoordinator
                val rectSource = thirdCapture as io.sentry.android.sqlite.d_2
                // Both launches are children of the receiver scope and run concurrently. Neither
                // is awaited, so cancelling that scope cancels both.
                scope.launch(block = SuspendTask(node, coordinator, rectSource, null, 19))
                val target = fourthCapture as ActionTarget
                scope.launch(block = LaunchedTask(node, target, null, 6))
            }
            2 -> {
                val scope = receiver as CoroutineScope
                result.getOrThrow()
                val events = (firstCapture as EventViewModel).events
                val context = secondCapture as Context
                val snackbar = thirdCapture as y0.d4
                val callback = fourthCapture as () -> Unit
                // Collection runs in a job of the receiver scope and lasts until that scope is
                // cancelled. The Job returned by launchIn is not kept.
                events.onEach(EventCollector(context, snackbar, callback, null, 8)).launchIn(scope)
                Unit
            }
            else -> {
                val scope = receiver as CoroutineScope
                result.getOrThrow()
                val messages = (firstCapture as MessageViewModel).messages
                val snackbar = secondCapture as y0.d4
                val context = thirdCapture as Context
                val state = fourthCapture as MutableState<*>
                // Same pattern for the message flow. Here the collector receives the snackbar
                // before the context, the reverse of variant 2.
                messages.onEach(EventCollector(snackbar, context, state, null)).launchIn(scope)
                Unit
            }
        }
    }
}
