/*
 * Runs one of thirty small suspending bodies through a single SuspendLambda, and an integer kind
 * fixed at construction picks which body runs. A caller invokes it with two arguments. invoke
 * builds a fresh instance through create and starts it with invokeSuspend, and the coroutine
 * machinery later resumes that same instance. The label field is the resume point for kinds that
 * suspend. For kinds 6, 9, 20 and 26 it instead holds the int argument, and those kinds never
 * suspend. Most kinds cast captured to one expected type and await a single operation on it, so a
 * captured value of the wrong type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.tasks

import android.os.Build
import android.util.Log
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.node.LayoutNode
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.choice.ChoiceViewModel
import app.database.DaoQuery
import app.database.RecordDao
import app.detail.DetailViewModel
import app.home.HomeUiState
import app.home.HomeViewModel
import app.picker.IndexChangeHandler
import app.preferences.PreferencesViewModel
import app.repository.CalendarRepositoryImpl
import app.repository.SettingsRepository
import app.startup.StartupViewModel
import app.toggle.ToggleViewModel
import app.book.h3_2
import app.book.l0_2
import app.book.u1_2
import c1.b0_2
import c1.r2_2
import f0.v_2
import app.dispatch.y_2
import ir.obronix.android.feature.widget.daily.DailyWidgetWorker
import ir.obronix.android.worker.jobs.workers.SyncIslamicCalendarWorker
import ll.k1_2
import app.compose.lambdas.z0_2
import o2.m0_2
import s.f0_2
import v.b1_2
import v.e1_2
import v2.j1_2
import v2.o2_2
import v7.o0_2
import app.tasks2.d0_2
import app.tasks2.e0_2
import app.tasks2.k0_2
import y0.c3_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda shared by several call sites. [kind] picks the body, [captured] holds the
 * object the body works on and [label] is the coroutine state; kinds 6, 9, 20 and 26 start
 * with their int argument stored in [label].
 */
class SuspendBlock(
    val kind: Int,
    val captured: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point for the state machine: 0 before the first run, then 1 (2 for kind 19) after a
     * suspension. Any other value in a suspending kind throws IllegalStateException. For kinds 6,
     * 9, 20 and 26 it carries the int argument instead and is read only once.
     */
    var label = 0

    /**
     * Used by create for kinds 6, 9 and 20 so the stored int carries over to the new instance. The
     * primary constructor runs first and leaves label at 0, then value overwrites it.
     */
    constructor(captured: Any?, value: Int, completion: Continuation<Any?>?, kind: Int) : this(kind, captured, completion) {
        label = value
    }

    /**
     * For kinds 6, 7, 9, 20 and 26 the body's return value is discarded and Unit is returned.
     * Every other kind returns what invokeSuspend returns, so a COROUTINE_SUSPENDED result reaches
     * the caller and makes it suspend. p2 must be a Continuation or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call works on a new instance, so this object can be invoked repeatedly without its
        // label being advanced. p1 reaches create as value, and only kind 26 reads it.
        val block = create(p1, p2 as Continuation<*>) as SuspendBlock
        return when (kind) {
            6, 7, 9, 20, 26 -> {
                block.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> block.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Kinds 6, 9 and 20 copy this instance's label, so their int comes from construction. Kind 26
     * takes its int from value, that is from the first invoke argument. Kinds outside 0..28 are
     * normalised to 29, which invokeSuspend handles in its else branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            6, 9, 20 -> SuspendBlock(captured, label, continuation, kind)
            26 -> {
                val block = SuspendBlock(26, captured, continuation)
                // A value that is not a Number makes this cast throw. Example: invoking a kind-26
                // block with p1 = 3 yields a copy whose label is 3, and that copy later passes 3
                // to the IndexChangeHandler.
                block.label = (value as Number).toInt()
                block
            }
            in 0..28 -> SuspendBlock(kind, captured, continuation)
            else -> SuspendBlock(29, captured, continuation)
        } as Continuation<Unit>
    }

    /**
     * Suspending branches share one pattern. With label 0 they check the incoming result and set
     * label before calling the operation, so a resume lands in the next case, and they return
     * COROUTINE_SUSPENDED if the operation did. With label 1 they only rethrow a failure carried
     * by result. They then finish the branch, normally returning Unit.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (kind) {
            // Kind 0 awaits d on the c3_2 held in the StateHost's state and returns Unit once it
            // completes.
            0 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val state: c3_2 = (captured as StateHost).state
                        label = 1
                        if (state.d(this) === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 1 passes the values snapshot.g gives for APPEND and PREPEND to ll.n_2.A. It
            // then awaits ll.n_2.w with a predicate built around snapshot, and treats a non-null
            // result as a jump hint.
            1 -> {
                val snapshot = captured as u1_2
                val hint: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val hints: ml.j_2 = ll.n_2.A(snapshot.g.o(l0_2.APPEND), snapshot.g.o(l0_2.PREPEND))
                        val predicate = androidx.lifecycle.l_2(1, snapshot, null)
                        label = 1
                        hint = ll.n_2.w(hints, predicate, this)
                        if (hint === suspended) return suspended
                    }
                    1 -> {
                        result.throwOnFailure()
                        // After a suspension the awaited value arrives in result, so both paths
                        // leave the outcome in hint.
                        hint = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null hint ends the branch without logging and without calling snapshot.f.
                val jumpHint = hint as h3_2?
                if (jumpHint != null) {
                    // The message is built and logged only when the Paging tag is loggable at
                    // DEBUG. The call to snapshot.f below does not depend on this check.
                    if (Build.ID != null && Log.isLoggable("Paging", Log.DEBUG)) {
                        val message = "Jump triggered on PagingSource " + snapshot.b + " by " + jumpHint
                        Log.d("Paging", message, null)
                    }
                    (snapshot.f as Function0<*>).invoke()
                }
                Unit
            }
            // Kind 2 calls v.c_2.d on the v.c_2 held in captured's e, passing 0.0f, and waits for
            // it to finish.
            2 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val animatable: v.c_2 = (captured as b0_2).e
                        label = 1
                        if (v.c_2.d(animatable, 0.0f, null, null, this, 14) === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 3 treats captured as a suspending action of type r2_2 and runs it once with
            // this block as its continuation.
            3 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val action = captured as r2_2
                        label = 1
                        if (action.invoke(this) === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 4 awaits readString on the StartupViewModel's settings repository. A result
            // that is not a String makes the cast below throw.
            4 -> {
                val value: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val repository: SettingsRepository = (captured as StartupViewModel).settingsRepository
                        label = 1
                        value = repository.readString(this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        result.throwOnFailure()
                        value = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                value as String
                Unit
            }
            // Kind 5 is the SyncIslamicCalendarWorker body. A sync that throws, either at the call
            // or through a failure carried by the resumed result, sets failed. A clean sync
            // returns f9.t_2.a(). Otherwise the branch returns a new f9.r_2 while runAttemptCount
            // is below 10 and a new f9.q_2 from then on.
            5 -> {
                val worker = captured as SyncIslamicCalendarWorker
                val failed = when (label) {
                    0 -> {
                        result.throwOnFailure()
                        try {
                            val repository = worker.calendarRepository
                            label = 1
                            // A repository of any other class throws ClassCastException here, and
                            // the catch turns that into failed = true like a failed sync.
                            if ((repository as CalendarRepositoryImpl).sync(this) === suspended) return suspended
                            false
                        } catch (e: Exception) {
                            true
                        }
                    }
                    // On resume the sync's outcome is inside result, and throwOnFailure within the
                    // try maps a failed sync to failed = true.
                    1 -> {
                        try {
                            result.throwOnFailure()
                            false
                        } catch (e: Exception) {
                            true
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!failed) {
                    // If f9.t_2.a() itself throws, control falls through to the attempt check.
                    try {
                        return f9.t_2.a()
                    } catch (e: Exception) {
                        // falls through to the retry decision below
                    }
                }
                // Example: runAttemptCount 3 yields f9.r_2, while 10 or more yields f9.q_2.
                if (worker.runAttemptCount < 10) {
                    f9.r_2()
                } else {
                    f9.q_2()
                }
            }
            // Kind 6 never suspends: it passes the int kept in label to j on captured.
            6 -> {
                result.throwOnFailure()
                (captured as f0.z_2).j(label)
                Unit
            }
            7 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        throw IllegalStateException("Not implemented")
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Kind 8 writes through i on the store behind the HomeViewModel's preferences store,
            // using a b8.a_2 built with 2 and 4. Once that completes, it replaces the UI state
            // with a copy made by HomeUiState.copyWithDefaults.
            8 -> {
                val viewModel = captured as HomeViewModel
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val store: v0.j_2 = viewModel.preferencesStore
                        label = 1
                        val updated = (store.b as s4.y_2).i(b8.a_2(2, 4, null), this)
                        if (updated === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val uiState: k1_2 = viewModel.uiState
                // The loop rereads uiState.value on each pass and stops only when uiState.l
                // returns true for that value and its copy.
                while (true) {
                    val value = uiState.value
                    if (uiState.l(
                            value,
                            HomeUiState.copyWithDefaults(
                                value as HomeUiState, null, null, null, null, false, false, false, false, false, false,
                                0, 0, 0, 0, 0, null, 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, 268435455
                            )
                        )
                    ) {
                        break
                    }
                }
                Unit
            }
            // Kind 9 never suspends. It sets gridState's position to the index kept in label with
            // 0 as the second value, then clears position.e and calls l on gridState.j when that
            // node exists.
            9 -> {
                result.throwOnFailure()
                val gridState = captured as y_2
                val index = label
                val position: v_2 = gridState.d
                // The reset of gridState.m runs only if position.b or position.c differs from
                // (index, 0). Example: index 4 with current values (4, 0) skips it, while (4, 12)
                // runs it.
                if (position.b.j() != index || position.c.j() != 0) {
                    val animator: h0.e0_2 = gridState.m
                    animator.e()
                    animator.b = null
                    animator.c = -1
                }
                position.a(index, 0)
                position.e = null
                val node: LayoutNode? = gridState.j
                node?.l()
                Unit
            }
            // Kind 10 awaits C on the media session and publishes the resulting books to
            // sessionState as a Success.
            10 -> {
                val viewModel = captured as app.mediacontrol.MediaSessionViewModel
                val items: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val source: android.support.v4.media.session.r_2 = viewModel.session
                        label = 1
                        items = source.C(this)
                        if (items === suspended) return suspended
                    }
                    1 -> {
                        result.throwOnFailure()
                        items = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val list = ArrayList<Any?>()
                // Book 2 (the Quran, which has its own screens) is dropped. All others keep their order, and the
                // list replaces the whole UI state.
                for (item in items as Iterable<*>) {
                    // Every item must be a Book or the cast throws. Example: ids [1, 2, 3] give a
                    // list holding books 1 and 3.
                    if ((item as app.content.Book).id == 2) {
                        continue
                    }
                    list.add(item)
                }
                // The filtered list replaces the state in a single write, so an empty source still
                // yields Success with an empty list.
                viewModel.sessionState.value = app.mediacontrol.Success(list as List<app.content.Book>)
                Unit
            }
            // Kind 11 calls v.d_2.i on the v.k held in captured's b, with 0.0f and a spec from
            // v.d_2.r(0.0f, 400.0f, 0.5f, 1), and waits for it to complete.
            11 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val animationState = (captured as o0_2).b as v.k
                        val spec: e1_2 = v.d_2.r(0.0f, 400.0f, 0.5f, 1)
                        label = 1
                        if (v.d_2.i(animationState, 0.0f, spec, true, null, this, 8) === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 12 awaits f on the h8.a1_2 held in captured's b.
            12 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val target: h8.a1_2 = (captured as h8.j_2).b
                        label = 1
                        if (target.f(this) === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 13 saves the ChoiceViewModel's selectedIndex through saveInt. The index is read
            // before the call, so a later change to selectedIndex does not alter the value being
            // saved.
            13 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val viewModel = captured as ChoiceViewModel
                        val repository: SettingsRepository = viewModel.settingsRepository
                        val index = viewModel.selectedIndex
                        label = 1
                        if (repository.saveInt(index, this) === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 14 awaits b on captured as a j3.c_2.
            14 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val target = captured as j3.c_2
                        label = 1
                        if (target.b(this) === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            15 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val job: il.l1_2 = captured as il.r_2
                        label = 1
                        job.s(this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Kind 16 writes through i on the settings repository's preferences dataStore, using
            // b8.a_2(10).
            16 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val repository: SettingsRepository = (captured as PreferencesViewModel).settingsRepository
                        label = 1
                        val updated = (repository.preferences.dataStore as s4.y_2).i(b8.a_2(10), this)
                        if (updated === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 17 awaits il.c0_2.k with a block made by androidx.lifecycle.l_2 of kind 20
            // around the v0.g_2 in captured.
            17 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val target = captured as v0.g_2
                        label = 1
                        val done = il.c0_2.k(androidx.lifecycle.l_2(20, target, null), this)
                        if (done === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 18 starts c on holder.a.a with a b0.f_2 collector that shares a new f0_2 with
            // holder. The branch returns COROUTINE_SUSPENDED unconditionally, so it ends only when
            // a resume lands in label 1.
            18 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val holder = captured as z0_2
                        label = 1
                        val seen = f0_2()
                        holder.a.a.c(b0.f_2(11, seen, holder), this)
                        // the collection never completes normally
                        return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 19 invokes the node's PointerInputEventHandler with the node itself. It stores
            // label 2 rather than 1, and the resume case accepts either value.
            19 -> {
                val node = captured as m0_2
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val handler: PointerInputEventHandler = node.r
                        label = 2
                        if (handler.invoke(node, this) === suspended) return suspended
                    }
                    1, 2 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 20 never suspends. It adds the int kept in label to the DailyWidgetWorker's
            // update counter, repeating until count.l returns true for the value read in that
            // pass. Example: label 2 and count 5 store 7. A count that is not a Number throws.
            20 -> {
                result.throwOnFailure()
                val counter = (captured as DailyWidgetWorker).updateCounter
                val delta = label
                val count: k1_2 = counter.count
                while (true) {
                    val value = count.value
                    if (count.l(value, (value as Number).toInt() + delta)) {
                        break
                    }
                }
                Unit
            }
            21 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val worker = captured as ConstraintTrackingWorker
                        label = 1
                        ConstraintTrackingWorker.c(worker, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Kind 22 performs one countdown tick. If j() is zero or below, it returns Unit at
            // once without awaiting anything. Otherwise it awaits il.c0_2.l(1000L) and then writes
            // j() minus one through k. Example: 3 becomes 2.
            22 -> {
                val countdown = captured as f1.g1_2
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        if (countdown.j() <= 0) {
                            return Unit
                        }
                        label = 1
                        if (il.c0_2.l(1000L, this) === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // j() is read again after resuming, so the decrement applies to the value current
                // at that moment rather than the one checked before waiting.
                countdown.k(countdown.j() - 1)
                Unit
            }
            // Kind 23 calls m8.i_2.p on the RecordDao's database with false, true and a DaoQuery
            // built from the DetailViewModel's itemId and 5. It then waits for the call to
            // complete.
            23 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val viewModel = captured as DetailViewModel
                        val repository: a0.b_2 = viewModel.repository
                        val itemId = viewModel.itemId
                        label = 1
                        val done = m8.i_2.p((repository.b as RecordDao).database, false, true, DaoQuery(itemId, 5), this)
                        if (done === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 24 stores true through saveFlag on the ToggleViewModel's settings repository.
            24 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val repository: SettingsRepository = (captured as ToggleViewModel).settingsRepository
                        label = 1
                        if (repository.saveFlag(true, this) === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 25 awaits b1_2.q with captured as its argument.
            25 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val target = captured as b1_2
                        label = 1
                        if (b1_2.q(target, this) === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 26 never suspends. It reads label, which holds the index set by create from the
            // first invoke argument, and passes it to the IndexChangeHandler.
            26 -> {
                val index = label
                result.throwOnFailure()
                (captured as IndexChangeHandler).invoke(index)
                Unit
            }
            // Kind 27 converts the o2_2 returned by u2.g_2.g for the node and j1_2.s into a Long
            // and awaits il.c0_2.l with it. Afterwards it calls node.X, skipping the call when X
            // is null.
            27 -> {
                val node = captured as d0_2
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val timeout = (u2.g_2.g(node, j1_2.s) as o2_2).b()
                        label = 1
                        if (il.c0_2.l(timeout, this) === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                node.X?.invoke()
                Unit
            }
            // Kind 28 starts c on node.o.a with an m0.c0_2 collector that shares three new v_2
            // objects with node. Like kind 18, it returns COROUTINE_SUSPENDED without checking c's
            // result, so it ends only through a resume in label 1.
            28 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val first = kotlin.jvm.internal.v_2()
                        val second = kotlin.jvm.internal.v_2()
                        val third = kotlin.jvm.internal.v_2()
                        val node = captured as e0_2
                        val flow: ll.z0_2 = node.o.a
                        val collector = m0.c0_2(first, second, third, node, 1)
                        label = 1
                        flow.c(collector, this)
                        // the collection never completes normally
                        return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val node = captured as k0_2
                        label = 1
                        if (wg.r1_2.d(node, null, this) === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
    }
}
