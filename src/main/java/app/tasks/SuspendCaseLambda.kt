/*
 * Bundles many unrelated suspending blocks into one SuspendLambda subclass and picks the body by
 * an integer caseId. The bodies include calendar occasion and event lookups that fill a view
 * model's state, jobs that start async tasks and await them, bridges that feed a producer scope
 * from LiveData, flows or listeners, a message-consuming loop, image request setup and loading, a
 * text-size preference update and a per-frame popup position check. A caller builds an instance
 * holding captured objects in value and target. invoke() has create() copy it onto a new
 * completion, often moving the invoke argument into value, and then starts invokeSuspend.
 * invokeSuspend runs the chosen body as a resumable state machine: state records where to
 * continue, value keeps what must survive a suspension, and each resume delivers the suspended
 * call's outcome in result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.tasks

import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.material.ripple.RippleNode
import androidx.lifecycle.SavedStateHandle
import app.calendar.ArabicDate
import calendar.CalendarDate
import calendarsystem.CalendarType
import app.delegate.DelegateHolder
import app.events.MappedCollector
import app.home.FlowValueCollector
import app.adhan2.HomeViewModel
import app.jobs.SyncBannerTask
import app.jobs.SyncConfigTask
import app.jobs.SyncContentsTask
import app.model.CalendarKind
import app.model.EventList
import app.occasions.OccasionRepository
import app.result.Success
import app.sync.CalendarDateSource
import app.update.UpdateCheck
import app.update.UpdateCollector
import app.update.UpdateViewModel
import coil.compose.AsyncImagePainter
import ir.obronix.android.R
import ir.obronix.android.core.datastore.model.SettingPreferences
import ir.obronix.android.worker.jobs.workers.SyncContentsWorker
import ir.obronix.android.worker.jobs.workers.SyncDynamicBannerWorker
import ir.obronix.android.worker.jobs.workers.SyncRemoteConfigWorker
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.abs
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * One SuspendLambda of arity 2 that serves every case. Several cases start nested instances of
 * this same class: case 24 runs a case 23 instance, and case 22 invokes the consumer it takes from
 * the actor.
 */
@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
class SuspendCaseLambda :
    SuspendLambda,
    Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Chooses which body invokeSuspend runs and how create copies the instance. The specialised
     * constructors fix it at 14, 15 or 20, and any id without its own branch falls to the final
     * else branch of invokeSuspend.
     */
    val caseId: Int
    /**
     * Second captured object, whose type depends on caseId: a worker, view model, date, flow,
     * view, popup or similar. For case 15 it holds the nullable size to store.
     */
    val target: Any?

    // Resume point of the state machine; case 15 keeps its captured key here instead.
    var state = 0

    // Captured receiver or a local kept across a suspension.
    var value: Any? = null

    /**
     * General constructor. For the ids listed in create, the invoke argument is put into value
     * right after this runs.
     */
    constructor(caseId: Int, target: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseId = caseId
        this.target = target
    }

    /**
     * Case 15 only. integer is the size written into the preference list, and state is reused to
     * carry the key, so state is not a resume point for this case.
     */
    constructor(integer: Int?, state: Int, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseId = 15
        this.target = integer
        this.state = state
    }

    /**
     * Takes both captured objects up front. create's fallback branch calls it with the current
     * value and target, so for those ids the invoke argument is dropped; case 24 also uses it to
     * build a case 23 instance.
     */
    constructor(value: Any?, target: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.value = value
        this.target = target
    }

    /**
     * Case 14: value holds the block and target holds the object the block is later invoked with.
     */
    constructor(
        block: Function2<Any?, Any?, Any?>,
        database: j8.o_2,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.caseId = 14
        this.value = block
        this.target = database
    }

    /**
     * Case 20: same layout as case 14, but the block later receives the b member of target instead
     * of target itself.
     */
    constructor(
        block: Function2<Any?, Any?, Any?>,
        message: s4.c_2,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.caseId = 20
        this.value = block
        this.target = message
    }

    // Route generated invoke() calls to the lambda's own invokeSuspend.
    override fun invoke(
        value: Any?,
        completion: Continuation<Any?>,
    ): Any? =
        when (caseId) {
            // Case 1 only ends by throwing or by returning COROUTINE_SUSPENDED, and case 26 only
            // by throwing or suspending. Unless the body throws, the caller of these two cases
            // gets COROUTINE_SUSPENDED.
            1, 26 -> {
                (create(value, completion) as SuspendCaseLambda).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> (create(value, completion) as SuspendCaseLambda).invokeSuspend(Result.success(Unit))
        }

    /**
     * Makes a fresh instance bound to the new completion, so each invoke gets its own state
     * machine starting at state 0; case 15 is the exception and carries its key over in state. The
     * listed ids take the invoke argument (a scope, producer or request) as value. Ids 14 and 20
     * carry over block and target, 22 keeps only target, and every other id keeps its captured
     * value and target and ignores the argument.
     */
    override fun create(
        resumeWith: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseId) {
            0, 1, 2, 3, 10, 11, 12, 16, 17, 18, 19, 21, 24, 27 ->
                SuspendCaseLambda(caseId, target, continuation).also { it.value = resumeWith }
            14 -> SuspendCaseLambda(value as Function2<Any?, Any?, Any?>, target as j8.o_2, continuation)
            15 -> SuspendCaseLambda(target as Int?, state, continuation).also { it.value = resumeWith }
            20 -> SuspendCaseLambda(value as Function2<Any?, Any?, Any?>, target as s4.c_2, continuation)
            22 -> SuspendCaseLambda(22, target, continuation)
            else -> SuspendCaseLambda(value, target, continuation, caseId)
        }
    }

    // Runs a suspending call with this lambda as its continuation.
    private fun callSuspend(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Every branch follows one protocol. In state 0 it rethrows any failure in result, sets state
     * to the next resume point before the suspending call, and returns COROUTINE_SUSPENDED if that
     * call suspended. When resumed, result carries the call's outcome and throwOnFailure rethrows
     * its exception. A state outside the expected set throws IllegalStateException. state must be
     * set before the call because a suspended call may resume this object at any moment
     * afterwards.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (caseId) {
            0 -> {
                val source = target as AppActionCoroutine
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = value as f1.q1_2
                        // When source.input holds true, the entries of source.store() are used;
                        // otherwise an empty list goes through ll.n_2.c. Either way the items are
                        // wrapped in CacheSource and CalendarDateSource and collected into a
                        // ShareAction built on the scope passed to invoke.
                        val items =
                            if (source.input.value as Boolean) {
                                source.store().entries
                            } else {
                                ll.n_2.c(emptyList<Any?>())
                            }
                        val listSource = CalendarDateSource(CacheSource(items, null, source))
                        val collector = ShareAction(scope, 0)
                        state = 1
                        if (callSuspend { listSource.collect(collector) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            1 -> {
                // Feeds liveData into the producer. An observer built from the producer is added
                // on Dispatchers.Main.immediate, and value holds that observer across each
                // suspension so that states 1 and 2 can find it again for removal.
                val liveData = target as androidx.lifecycle.j0_2
                var failure: Throwable? = null
                val observer: androidx.lifecycle.l0_2
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val producer = value as ProducerScope<Any?>
                        val newObserver = androidx.lifecycle.j_2(producer)
                        observer = newObserver
                        try {
                            val mainContext = Dispatchers.Main.immediate
                            val observe = androidx.lifecycle.k(liveData, newObserver, null)
                            value = newObserver
                            state = 1
                            if (callSuspend {
                                    withContext(mainContext, observe as suspend CoroutineScope.() -> Any?)
                                } === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            // A failure while adding the observer skips the wait below and goes
                            // straight to removal, after which it is rethrown.
                            failure = e
                        }
                    }
                    1 -> {
                        observer = value as androidx.lifecycle.l0_2
                        try {
                            result.throwOnFailure()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    2 -> {
                        observer = value as androidx.lifecycle.l0_2
                        try {
                            result.throwOnFailure()
                            // awaitCancellation never returns normally, so a successful resume
                            // here becomes an exception, which then flows into removal like any
                            // other failure.
                            throw KotlinNothingValueException()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // Resumed after removal finished. A failure of the removal itself is thrown
                    // first; otherwise the saved error, such as the cancellation, is rethrown.
                    3 -> {
                        val pending = value as Throwable
                        result.throwOnFailure()
                        throw pending
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Waits until cancelled; the observer is always removed afterwards.
                val error =
                    failure ?: try {
                        // Reached only when adding succeeded. The cancellation thrown on a later
                        // resume is caught in state 2; if the coroutine is already cancelled,
                        // awaitCancellation throws at once and the catch here takes it.
                        value = observer
                        state = 2
                        callSuspend { awaitCancellation() }
                        return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        e
                    }
                // NonCancellable lets the removal run while the coroutine is being cancelled.
                // Without it, withContext would throw before the observer was removed.
                val cleanupContext = Dispatchers.Main.immediate + NonCancellable
                val removeObserver = androidx.lifecycle.l_2(liveData, observer, null, 0)
                // The error is kept in value and state moves to 3 so that, if removal suspends,
                // the error can still be rethrown on resume.
                value = error
                state = 3
                if (callSuspend {
                        withContext(cleanupContext, removeObserver as suspend CoroutineScope.() -> Any?)
                    } !== COROUTINE_SUSPENDED
                ) {
                    throw error
                }
                COROUTINE_SUSPENDED
            }

            2 -> {
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = value as CoroutineScope
                        // Runs the captured block with the invoke argument as its receiver scope
                        // and this lambda as its continuation. The block's own result is dropped
                        // and the branch returns Unit.
                        val block = target as Function2<Any?, Any?, Any?>
                        state = 1
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            3 ->
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = value as CoroutineScope
                        val node = target as RippleNode
                        val interactions = node.o.a
                        // Collects node.o.a into a ScopeCollector built with 1, the node and the
                        // scope. After starting the collection this branch returns
                        // COROUTINE_SUSPENDED, and a later successful resume ends with Unit.
                        val collector = ScopeCollector(1, node, scope)
                        state = 1
                        callSuspend { interactions.collect(collector) }
                        COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

            4 -> {
                val date = target as ArabicDate
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        // Looks up Islamic-calendar occasions for the date's month and day. The
                        // repository's result, or COROUTINE_SUSPENDED, is returned directly as
                        // this lambda's result; on resume the delivered value is returned as is.
                        val repository = (value as DelegateHolder).instance as OccasionRepository
                        val month = date.month()
                        val day = date.day()
                        val kind = CalendarKind.Islamic
                        state = 1
                        callSuspend { repository.getOccasions(month, day, kind) }
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            5 ->
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        // Same lookup as case 4, but the month and day come from a CalendarDate
                        // and the kind is CalendarKind.Persian.
                        val repository = (value as DelegateHolder).instance as OccasionRepository
                        val date = target as CalendarDate
                        val month = date.month
                        val day = date.day
                        val kind = CalendarKind.Persian
                        state = 1
                        callSuspend { repository.getOccasions(month, day, kind) }
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

            6 ->
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        // getStateFlow yields -1 while the handle has no "counter" entry. Each
                        // emitted value passes through a MappedCollector built with 18 into a
                        // FlowValueCollector for the view model. A StateFlow's collect never
                        // completes normally, so the branch returns COROUTINE_SUSPENDED after
                        // starting it.
                        val counter =
                            ((value as x7.i_2).i.value as SavedStateHandle).getStateFlow("counter", -1)
                        val collector = FlowValueCollector(0, target as HomeViewModel)
                        state = 1
                        callSuspend { counter.collect(MappedCollector(collector, 18)) }
                        COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

            7 -> {
                val viewModel = target as HomeViewModel
                val date = value as CalendarDate
                val events: Any?
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        // Days elapsed since the start of the Persian year of this date.
                        val dayOfYear =
                            abs(CalendarDate(CalendarType.PERSIAN, date.year, 0, 1).julianDay - date.julianDay).toInt()
                        val repository = viewModel.eventRepository
                        state = 1
                        // Worked example: if the date built from year, 0 and 1 has julianDay
                        // 2460000 and the date has 2460040, dayOfYear is 40 and getEvents receives
                        // 41. A date equal to that start gives 1. abs keeps the count non-negative
                        // whichever of the two is later.
                        events = callSuspend { repository.getEvents(dayOfYear + 1) }
                        if (events === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        events = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val eventList = events as EventList
                // The loaded EventList is wrapped in Success and written with
                // MutableStateFlow.update, which reapplies the copy if uiState changes
                // concurrently.
                viewModel.uiState.update { it.copy(events = Success(eventList)) }
                Unit
            }

            8 -> {
                val viewModel = value as HomeViewModel
                val dayEvents: Any?
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        // coroutineScope runs the CacheSource block in a child scope and returns
                        // only once the block and any children it starts have finished. The
                        // block's result must be a List, or the cast below throws.
                        val repository = viewModel.dayEventRepository
                        val date = target as ArabicDate
                        state = 1
                        dayEvents =
                            callSuspend {
                                coroutineScope(
                                    CacheSource(repository, date, null, 1) as suspend CoroutineScope.() -> Any?,
                                )
                            }
                        if (dayEvents === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        dayEvents = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val list = dayEvents as List<*>
                viewModel.uiState.update { it.copy(dayEvents = Success(list)) }
                Unit
            }

            9 ->
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        // Watches the "ignore_update" flag in the previous back stack entry's
                        // saved state, with false as the default. If there is no previous entry or
                        // no handle, the branch finishes at once with Unit.
                        val entry = (value as UpdateCheck).navigator.controller.previousBackStackEntry()
                        if (entry != null) {
                            val handle = entry.i.value as SavedStateHandle?
                            if (handle != null) {
                                val ignoreUpdate = handle.getStateFlow("ignore_update", false)
                                val collector = UpdateCollector(target as UpdateViewModel, 0)
                                state = 1
                                callSuspend { ignoreUpdate.collect(collector) }
                                return COROUTINE_SUSPENDED
                            }
                        }
                        Unit
                    }
                    1 -> {
                        // The flag is a StateFlow, whose collect never ends normally, so a
                        // successful resume is turned into an exception.
                        result.throwOnFailure()
                        throw KotlinNothingValueException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

            10 -> {
                val worker = target as SyncContentsWorker
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = value as CoroutineScope
                        // The four SyncContentsTask variants, 0 to 3, all start at once in the
                        // given scope. awaitAll waits for every one of them and fails as soon as
                        // any of them fails.
                        val jobs =
                            arrayOf<Deferred<*>>(
                                scope.async(block = SyncContentsTask(worker, null, 0) as suspend CoroutineScope.() -> Any?),
                                scope.async(block = SyncContentsTask(worker, null, 1) as suspend CoroutineScope.() -> Any?),
                                scope.async(block = SyncContentsTask(worker, null, 2) as suspend CoroutineScope.() -> Any?),
                                scope.async(block = SyncContentsTask(worker, null, 3) as suspend CoroutineScope.() -> Any?),
                            )
                        // value is cleared before suspending so that the scope is not held past
                        // this point.
                        value = null
                        state = 1
                        if (callSuspend { awaitAll(*jobs) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Once every task has succeeded, the branch returns whatever f9.t_2.a() gives.
                f9.t_2.a()
            }

            11 -> {
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = value as CoroutineScope
                        // Same pattern as case 10 with a single SyncBannerTask, so awaitAll waits
                        // only for that task and rethrows its failure.
                        val jobs =
                            arrayOf<Deferred<*>>(
                                scope.async(
                                    block =
                                        SyncBannerTask(target as SyncDynamicBannerWorker, null, 0)
                                            as suspend CoroutineScope.() -> Any?,
                                ),
                            )
                        value = null
                        state = 1
                        if (callSuspend { awaitAll(*jobs) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                f9.t_2.a()
            }

            12 -> {
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = value as CoroutineScope
                        // Same pattern again with a single SyncConfigTask created for the remote
                        // config worker.
                        val jobs =
                            arrayOf<Deferred<*>>(
                                scope.async(
                                    block =
                                        SyncConfigTask(target as SyncRemoteConfigWorker, null, 0)
                                            as suspend CoroutineScope.() -> Any?,
                                ),
                            )
                        value = null
                        state = 1
                        if (callSuspend { awaitAll(*jobs) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                f9.t_2.a()
            }

            13 -> {
                // onDone is invoked exactly once on every way out: when the call throws at once,
                // when the resumed result is a failure, when the value fails the Set check, and
                // after success.
                val onDone = target as Function0<*>
                val tables: Any? =
                    when (state) {
                        0 -> {
                            result.throwOnFailure()
                            val refreshed =
                                try {
                                    val tracker = value as h8.a1_2
                                    state = 1
                                    // state is set inside the try so that a failure thrown
                                    // synchronously by h8.a1_2.b still runs onDone.
                                    h8.a1_2.b(tracker, this)
                                } catch (e: Throwable) {
                                    onDone.invoke()
                                    throw e
                                }
                            if (refreshed === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            refreshed
                        }
                        1 ->
                            try {
                                result.throwOnFailure()
                                result.getOrNull()
                            } catch (e: Throwable) {
                                onDone.invoke()
                                throw e
                            }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                try {
                    // Only the type is checked here, so a null result passes.
                    tables as Set<*>?
                } catch (e: Throwable) {
                    onDone.invoke()
                    throw e
                }
                onDone.invoke()
                Unit
            }

            14 ->
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        // Invokes the block with the database object and returns whatever it
                        // gives, including COROUTINE_SUSPENDED. On resume, the delivered value
                        // becomes the result.
                        val block = value as Function2<Any?, Any?, Any?>
                        val database = target as j8.o_2
                        state = 1
                        block.invoke(database, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

            15 -> {
                val key = state
                // Never suspends. It returns a copy of the preferences in which the sizeOverrides
                // pair for key has been replaced or added.
                val preferences = value as SettingPreferences
                result.throwOnFailure()
                val overrides = preferences.textSettings.sizeOverrides
                val size = target as Int?
                val index = overrides.indexOfFirst { (it.first as Number).toInt() == key }
                // Only the first pair whose first element equals key is replaced. Example:
                // starting from [(1, 14)], key 2 with size 16 gives [(1, 14), (2, 16)], while key
                // 1 with size null gives [(1, null)]. A null size is stored, not removed.
                val list =
                    if (index == -1) {
                        overrides + Pair(key, size)
                    } else {
                        overrides.toMutableList().also { it[index] = Pair(key, size) }
                    }
                preferences.copy(textSettings = preferences.textSettings.copy(sizeOverrides = list))
            }

            16 -> {
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        // Adds a listener built from the controller and producer to the
                        // controller's tracker. Locking on tracker.c keeps the set change, the
                        // first-listener setup and the first delivery together.
                        val producer = value as ProducerScope<Any?>
                        val controller = target as l9.b_2
                        val listener = l9.a_2(controller, producer)
                        val tracker = controller.a
                        synchronized(tracker.c) {
                            // add returns false for a listener already in the set, and then
                            // nothing else happens inside the block.
                            if ((tracker.e as LinkedHashSet<Any?>).add(listener)) {
                                // Only the first listener triggers reading the value into
                                // tracker.d, passing a message with the class name and that value
                                // to f9.v_2.e().a, and calling tracker.e(). Later listeners reuse
                                // the stored value.
                                if ((tracker.e as LinkedHashSet<Any?>).size == 1) {
                                    tracker.d = tracker.c()
                                    f9.v_2.e().a(
                                        m9.h_2.a,
                                        tracker.javaClass.simpleName + ": initial state = " + tracker.d,
                                    )
                                    tracker.e()
                                }
                                // Each newly added listener receives the current tracker.d at
                                // once, without waiting for the next change.
                                listener.a(tracker.d)
                            }
                        }
                        // The object built from the controller and listener is handed, together
                        // with the producer, to ck.e_2.e. This branch ends with Unit when that
                        // call completes.
                        val unregister = io.sentry.android.sqlite.e_2(1, controller, listener)
                        state = 1
                        if (ck.e_2.e(producer, unregister, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            17 -> {
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val producer = value as ProducerScope<Any?>
                        // Forwards every value of the target flow into the producer through a
                        // FlowValueCollector built with 1. The branch ends with Unit when the flow
                        // completes.
                        val flow = target as Flow<Any?>
                        val collector = FlowValueCollector(1, producer)
                        state = 1
                        if (callSuspend { flow.collect(collector) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            18 -> {
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val producer = value as ProducerScope<Any?>
                        // Hands the producer to channelFlow.g with this lambda as its
                        // continuation, and ends with Unit when that call completes.
                        val channelFlow = target as ml.d_2
                        state = 1
                        if (channelFlow.g(producer, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            19 -> {
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        // Passes the migrations list and migrationScope to mm.g_2.f. Its result is
                        // dropped and the branch returns Unit.
                        val migrationScope = value as s4.h_2
                        val migrations = target as List<*>
                        state = 1
                        if (mm.g_2.f(migrations, migrationScope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            20 ->
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        // Like case 14, except that the block receives target's b member instead
                        // of target itself.
                        val block = value as Function2<Any?, Any?, Any?>
                        val payload = (target as s4.c_2).b
                        state = 1
                        block.invoke(payload, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

            21 -> {
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        // Calls s4.y_2.b with the store and the update. Its result is dropped and
                        // the branch returns Unit.
                        val update = value as s4.a0_2
                        val store = target as s4.y_2
                        state = 1
                        if (s4.y_2.b(store, update, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            22 -> {
                // Handles messages for the actor. The counter in actor.d must be positive on
                // entry, and each handled message decrements it once. Example: with a count of 2
                // on entry and nothing else changing it, two messages are handled, decrementAndGet
                // gives 1 and then 0, and the branch returns Unit.
                val actor = target as o9.o_2
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        if (((actor.d as s4.a_2).b as AtomicInteger).get() <= 0) {
                            throw IllegalStateException("Check failed.")
                        }
                    }
                    1 -> {
                        // Resumed with a received message. consume runs on it, then the counter is
                        // decremented; reaching zero ends the branch, otherwise the loop below
                        // takes the next message.
                        val consume = value as SuspendCaseLambda
                        result.throwOnFailure()
                        value = null
                        state = 2
                        if (consume.invoke(result.getOrNull(), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        if (((actor.d as s4.a_2).b as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    2 -> {
                        // Resumed after consume finished with a message; the counter is
                        // decremented the same way.
                        result.throwOnFailure()
                        if (((actor.d as s4.a_2).b as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Handles queued messages until the pending count drops to zero.
                do {
                    (actor.a as CoroutineScope).coroutineContext.ensureActive()
                    val consume = actor.b as SuspendCaseLambda
                    val messages = actor.c as kl.h_2
                    // value holds consume across the receive so that state 1 can use it. value is
                    // cleared again before consume runs.
                    value = consume
                    state = 1
                    val message = messages.g(this)
                    if (message === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    value = null
                    state = 2
                    if (consume.invoke(message, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } while (((actor.d as s4.a_2).b as AtomicInteger).decrementAndGet() != 0)
                Unit
            }

            23 ->
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        // Passes the loader, the request and the constant 1 to s9.h_2.a and
                        // returns its result or COROUTINE_SUSPENDED directly. On resume, the
                        // delivered value is returned.
                        val imageLoader = value as s9.h_2
                        val request = target as da.i_2
                        state = 1
                        s9.h_2.a(imageLoader, request, 1, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

            24 -> {
                // Rebuilds the request for this painter, loads it through a case 23 lambda on
                // Dispatchers.Main.immediate, and maps the outcome to an AsyncImagePainter.State.
                var painter = target as AsyncImagePainter
                val imageResult: Any?
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        val request = value as da.i_2
                        val imageLoader = painter.s.value as s9.h_2
                        // The builder starts from request's settings, and the fields set below
                        // override them for this load only.
                        val builder = da.i_2.a(request)
                        builder.d = lb.s_2(painter)
                        builder.o = null
                        builder.p = null
                        builder.q = null
                        val defined = request.y
                        // Fields are filled from the painter only where request.y reports nothing
                        // defined, so settings given on the request win.
                        if (defined.a == null) {
                            builder.m = eg.f_2(painter)
                            builder.o = null
                            builder.p = null
                            builder.q = null
                        }
                        if (defined.b == null) {
                            val contentScale = painter.n
                            // Example: a contentScale equal to s2.j_2.b or s2.j_2.e selects FIT,
                            // and any other value selects FILL.
                            builder.n =
                                if (contentScale != s2.j_2.b && contentScale != s2.j_2.e) ea.g_2.FILL else ea.g_2.FIT
                        }
                        // Precision stays EXACT only when the request defined EXACT itself; every
                        // other case becomes INEXACT.
                        if (defined.d != ea.d_2.EXACT) {
                            builder.e = ea.d_2.INEXACT
                        }
                        val updated = builder.a()
                        // value holds the painter across the suspension so that state 1 can
                        // restore it.
                        value = painter
                        state = 1
                        val mainContext = Dispatchers.Main.immediate
                        val load = SuspendCaseLambda(imageLoader, updated, null, 23)
                        imageResult =
                            callSuspend { withContext(mainContext, load as suspend CoroutineScope.() -> Any?) }
                        if (imageResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        painter = value as AsyncImagePainter
                        result.throwOnFailure()
                        imageResult = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val image = imageResult as da.j_2
                // A da.o_2 result becomes State.Success, with its drawable converted by painter.j.
                // A da.e_2 result becomes State.Error, with its drawable converted only when
                // present. Any other type throws NoWhenBranchMatchedException.
                if (image is da.o_2) {
                    AsyncImagePainter.State.Success(painter.j(image.a), image)
                } else {
                    if (image !is da.e_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    val drawable: Drawable? = image.a
                    AsyncImagePainter.State.Error(if (drawable != null) painter.j(drawable) else null, image)
                }
            }

            25 -> {
                // Waits on ll.n_2.u with recomposer.u. Any failure, including cancellation, is
                // held in failure instead of thrown, so the view cleanup below runs first.
                val recomposer = value as f1.a2_2
                val view = target as View
                val failure: Throwable? =
                    when (state) {
                        0 -> {
                            result.throwOnFailure()
                            try {
                                state = 1
                                if (ll.n_2.u(recomposer.u, f1.x1_2(2, 0, null), this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                null
                            } catch (e: Throwable) {
                                e
                            }
                        }
                        1 ->
                            try {
                                result.throwOnFailure()
                                null
                            } catch (e: Throwable) {
                                e
                            }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                // Detaches the recomposer from the view whether or not the wait failed.
                if (v2.y2_2.b(view) === recomposer) {
                    // The tag is cleared only when v2.y2_2.b(view) returns this same recomposer
                    // instance, so a different instance found there is left in place.
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                if (failure != null) {
                    throw failure
                }
                Unit
            }

            26 -> {
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        // Collects the flow into a FlowValueCollector built with 4 for the target.
                        // Normal completion is turned into KotlinNothingValueException, so this
                        // branch ends only by throwing or suspending.
                        val flow = value as Flow<Any?>
                        val collector = FlowValueCollector(4, target as v2.y1_2)
                        state = 1
                        if (callSuspend { flow.collect(collector) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }

            27 -> {
                // callerContext is read once and reused for the frame wait on every pass.
                val callerContext = this.context
                val scope: CoroutineScope
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        scope = value as CoroutineScope
                        // If the scope is already inactive on entry, the branch ends before the
                        // first frame.
                        if (!scope.isActive) {
                            return Unit
                        }
                        val onFrame = v3.c_2.j
                        value = scope
                        state = 1
                        if (callerContext[v2.r1_2.a] != null) {
                            throw ClassCastException()
                        }
                        // Waits on f1.z_2.v(callerContext).a with onFrame. If it suspends, the
                        // resume lands in state 1, which enters the loop below.
                        if (f1.z_2.v(callerContext).a(this, onFrame) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        scope = value as CoroutineScope
                        result.throwOnFailure()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Re-checks the popup's screen position on every frame while the scope is active.
                while (true) {
                    val popup = target as v3.a0_2
                    // location is the popup's own array, so the old coordinates are copied out
                    // before getLocationOnScreen overwrites it. Example: a stored (100, 200) that
                    // becomes (100, 220) triggers popup.m(), while an unchanged position does not.
                    // A popup that is not attached to a window is not measured on that pass.
                    val location = popup.B
                    if (popup.isAttachedToWindow) {
                        val x = location[0]
                        val y = location[1]
                        popup.l.getLocationOnScreen(location)
                        if (x != location[0] || y != location[1]) {
                            popup.m()
                        }
                    }
                    // The scope is checked after each position check, so cancelling it stops the
                    // loop at the next frame.
                    if (!scope.isActive) {
                        return Unit
                    }
                    val onFrame = v3.c_2.j
                    value = scope
                    state = 1
                    if (callerContext[v2.r1_2.a] != null) {
                        throw ClassCastException()
                    }
                    if (f1.z_2.v(callerContext).a(this, onFrame) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }

            else ->
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        // Any other id collects the a member of the b0.k value into a
                        // FlowValueCollector built with 5 for target. It returns
                        // COROUTINE_SUSPENDED after starting, and a later successful resume ends
                        // with Unit.
                        val interactions = (value as b0.k).a
                        val collector = FlowValueCollector(5, target as r1.q_2)
                        state = 1
                        callSuspend { interactions.collect(collector) }
                        COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
        }
}
