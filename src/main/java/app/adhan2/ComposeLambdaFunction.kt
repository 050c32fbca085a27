/*
 * Implements one two-argument function object whose behaviour is chosen by kind, holding a single
 * captured value that each branch casts to the type it needs. The composable branches (0, 1, 11,
 * 12, 14) take a composer as p1 and, in 1 and 12, a change mask as p2. Branches 2, 3, 4 and 13
 * turn packed sizes into packed offsets or sheet anchors. Branches 5 to 10 route change sets,
 * invalidations, a coroutine-context check and saved lists. Branches share no state beyond the
 * captured value, and any kind outside 0 to 14 takes the gesture branch.
 */
package app.adhan2

import android.content.Context
import android.os.Build

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.analytics.LocalAnalyticsLogger
import app.content.Hadith
import app.di.AppUiState
import app.main.MainActivityLambda
import app.navigation3.TopLevelDestination
import app.store.LocalStoreConnection
import app.fonts.AppFonts
import ir.obronix.android.core.designsystem.theme.ObronixTheme

import ir.obronix.android.MainActivity

import java.util.ArrayList
import java.util.Arrays

import kotlin.KotlinNothingValueException
import f1.*

class ComposeLambdaFunction(val kind: Int, val captured: Any?) : (Any?, Any?) -> Any? {

    // Takes captured first and drops arity, so instances built with either constructor behave the
    // same for the same kind and captured value.
    constructor(captured: Any?, arity: Int, kind: Int) : this(kind, captured)

    // Every branch casts captured, p1 and p2 without checking, so passing arguments of the wrong
    // type for a kind throws ClassCastException.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val hadith = captured as Hadith
                val composer = p1 as f1.r_2
                // Branches 0, 11 and 14 forward to a composable with f1.z_2.G(1) as the extra
                // argument and ignore p2.
                HadithItem(hadith, composer, f1.z_2.G(1))
                return Unit
            }

            1 -> {
                val destination = captured as TopLevelDestination
                val composer = p1 as f1.r_2
                val changed = p2 as Int
                // When composer.O returns false, the else branch calls composer.R() and emits
                // nothing; the f1.t_2.e/d calls below run only while f1.t_2.c() returns true and
                // must stay paired.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.ui.ObronixBottomBar.<anonymous>.<anonymous>.<anonymous> (ObronixApp.kt:298)")
                    }
                    // The label is resolved through the composer from destination.screenName and
                    // drawn in the subtitle1 style of the typography read from
                    // AppFonts.fontConfig.
                    val screenName = wk.a_2.J(destination.screenName, composer)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as y0.j7_2
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    val textStyle = typography.subtitle1
                    y0.i7_2.b(
                        screenName,
                        null,
                        0L,
                        0L,
                        j3.s_2.Normal,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        textStyle,
                        composer,
                        196608,
                        3072,
                        57310
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }

            2 -> {
                val alignment = captured as u1.g_2
                val size = p1 as r3.l_2
                val layoutDirection = p2 as r3.m_2
                // The x offset goes in the high 32 bits and y is zero; the width is read from the
                // high half of size.a, so for a width of 100 where alignment returns 50 the packed
                // value is 50 shl 32.
                val offset = (alignment.a(0, (size.a shr 32).toInt(), layoutDirection).toLong() shl 32) or
                    (0L and 0xffffffffL)
                return r3.j_2(offset)
            }

            3 -> {
                val alignment = captured as u1.h_2
                val size = p1 as r3.l_2
                // The x half is zero and the y offset goes in the low 32 bits, computed from the
                // low half of size.a, which holds the height.
                val offset = (0L shl 32) or
                    (alignment.a(0, (size.a and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
                return r3.j_2(offset)
            }

            4 -> {
                val alignment = captured as u1.e_2
                val size = p1 as r3.l_2
                val layoutDirection = p2 as r3.m_2
                // Passes the whole packed size and a zero packed start, so alignment.a works on
                // both axes at once and its result is already packed.
                return r3.j_2(alignment.a(0L, size.a, layoutDirection))
            }

            5 -> {
                val dispatcher = captured as dd.c0_2
                // The three type checks are independent, so an object matching more than one type
                // goes through each matching branch in this order.
                if (p2 is f1.j_2) {
                    var nodes = dispatcher.h as s.k0_2?
                    if (nodes == null) {
                        // The collection is created on first use and stored back in dispatcher.h,
                        // so later calls add to the same instance.
                        nodes = s.k0_2()
                        dispatcher.h = nodes
                    }
                    nodes.j(p2)
                    (dispatcher.f as h1.e_2).b(p2)
                }
                if (p2 is f1.d2_2) {
                    dispatcher.f(p2)
                }
                if (p2 is f1.u1_2) {
                    p2.d()
                }
                return Unit
            }

            6 -> {
                val recomposer = captured as f1.a2_2
                val changes = p1 as Set<*>

                // The invalidations are collected under the lock recomposer.c, while the
                // continuation returned by recomposer.D() is resumed only after the lock is
                // released.
                val continuation: il.k? = synchronized(recomposer.c) {
                    // Change sets are ignored entirely while the state held in recomposer.u is
                    // below Idle; the block then yields null and nothing is resumed.
                    if ((recomposer.u.value as f1.w1_2) >= f1.w1_2.Idle) {
                        val invalidations = recomposer.h
                        if (changes is h1.h_2) {
                            val scatterSet = changes.a
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // The control words hold one extra trailing entry, so lastIndex is the
                            // last group actually scanned; an array of fewer than two words means
                            // nothing to visit.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var index = 0
                                // Walks the control bytes of the scatter set and visits every occupied slot
                                while (true) {
                                    var slot = metadata[index]
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // For every group before the last, index - lastIndex is
                                        // negative, its inverse has a clear sign bit and slotCount
                                        // is 8; at the last group the difference is 0, inv() gives
                                        // -1, ushr 31 gives 1 and slotCount is 7.
                                        val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                        for (offset in 0 until slotCount) {
                                            if ((slot and 0xffL) < 128L) {
                                                // Group index holds elements index*8 through
                                                // index*8+7, and each byte of slot is shifted down
                                                // in turn so the low byte always belongs to the
                                                // current offset.
                                                val element = elements[(index shl 3) + offset]
                                                // An r1.c0_2 element is recorded only when h(1)
                                                // returns true; every other element is recorded
                                                // unconditionally.
                                                if (element !is r1.c0_2 || element.h(1)) {
                                                    invalidations.a(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // A partly filled group ends the scan early, since only
                                        // the last group can have fewer than 8 slots.
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (index == lastIndex) {
                                        break
                                    }
                                    index++
                                }
                            }
                        } else {
                            // Any other Set implementation is iterated directly with the same
                            // filter, giving the same result as the scatter-set walk.
                            for (element in changes) {
                                if (element is r1.c0_2 && !element.h(1)) {
                                    continue
                                }
                                invalidations.a(element)
                            }
                        }
                        recomposer.D()
                    } else {
                        null
                    }
                }

                if (continuation != null) {
                    (continuation as il.l_2).b(Unit)
                }
                return Unit
            }

            7 -> {
                val channel: kl.w_2 = captured as kl.h_2
                val changes = p1 as Set<*>
                if (changes is h1.h_2) {
                    val scatterSet = changes.a
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        // Walks the control bytes of the scatter set and visits every occupied slot
                        while (true) {
                            var slot = metadata[index]
                            // The same group walk as above, but the first qualifying element,
                            // filtered with h(4) here, sends the whole change set through
                            // channel.o and returns, so each call sends at most once and an empty
                            // set sends nothing.
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                for (offset in 0 until slotCount) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(index shl 3) + offset]
                                        if (element !is r1.c0_2 || element.h(4)) {
                                            channel.o(changes)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    return Unit
                }
                // Non-scatter sets use the same rule: the loop exits after the first send.
                for (element in changes) {
                    if (element is r1.c0_2 && !element.h(4)) {
                        continue
                    }
                    channel.o(changes)
                    return Unit
                }
                return Unit
            }

            8 -> {
                val collector = captured as ml.s_2
                // Works as one step of a fold over context elements, adding one to count for each
                // element that matches the collector's context.
                var count = p1 as Int
                val element = p2 as kk.f_2
                val key = element.key

                val collectElement = collector.e.R(key)
                // For the job key, the emitting element's parents are followed through il.l1_2.b
                // while they are ol.p_2 instances, stopping at the collector's job or at the first
                // parent of another type.
                if (key === il.w_2.b) {
                    val collectJob = collectElement as il.f1_2?
                    var emissionParent = element as il.f1_2?
                    while (true) {
                        if (emissionParent == null) {
                            break
                        }
                        if (emissionParent === collectJob || emissionParent !is ol.p_2) {
                            break
                        }
                        val parentHandle = il.l1_2.b.get(emissionParent) as il.o_2?
                        if (parentHandle != null) {
                            emissionParent = parentHandle.getParent()
                            continue
                        }
                        emissionParent = null
                    }
                    // If the walk ends anywhere other than the collector's job, emission happened
                    // from a different coroutine and this throws instead of counting.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParent + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A mismatching element sets count to Int.MIN_VALUE, which keeps the result
                    // far below any count reached by adding one from zero.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }

            9 -> {
                val save = captured as (Any?, Any?) -> Any?
                val scope = p1 as q1.b_2
                // Runs the captured saver first, then checks each non-null item against scope.b;
                // with [x, null] and scope.b rejecting x, the exception names index 0, and when
                // scope.b is null nothing is checked.
                val list = save(scope, p2) as List<*>
                for (i in list.indices) {
                    val item = list[i]
                    if (item != null) {
                        val canBeSaved = scope.b
                        if (canBeSaved != null && !canBeSaved.b(item)) {
                            throw IllegalArgumentException("item at index $i can't be saved: $item")
                        }
                    }
                }
                // An empty list saves as null, and any other list is copied into a new ArrayList.
                return if (!list.isEmpty()) ArrayList(list) else null
            }

            10 -> {
                val observer = captured as r1.w_2
                val changes = p1 as Set<*>
                val pendingChanges = observer.b
                // Merges changes into observer.b without locking: a null slot takes changes as is,
                // a pending Set is combined through ck.e_2.D, and a pending List gets changes
                // appended through gk.n_2.u0.
                while (true) {
                    val old = pendingChanges.get()
                    val merged: Any = when (old) {
                        null -> changes
                        is Set<*> -> ck.e_2.D(old, changes)
                        is List<*> -> gk.n_2.u0(old, ck.e_2.C(changes))
                        else -> {
                            // Any other pending value is treated as an invariant failure and never
                            // returns.
                            f1.t_2.b("Unexpected notification")
                            throw KotlinNothingValueException()
                        }
                    }
                    // compareAndSet is retried only while the slot still holds old; once another
                    // thread replaces it, the outer loop recomputes merged from the new value.
                    do {
                        if (pendingChanges.compareAndSet(old, merged)) {
                            // Only a successful merge reaches here, and observer.a receives a new
                            // a8.p_2 only when observer.c() returns true.
                            if (observer.c()) {
                                observer.a.invoke(a8.p_2(14, observer))
                            }
                            return Unit
                        }
                    } while (pendingChanges.get() === old)
                }
            }

            11 -> {
                val content = captured as v.h0_2
                val composer = p1 as f1.r_2
                content.a(f1.z_2.G(1), composer)
                return Unit
            }

            12 -> {
                val activity = captured as MainActivity
                val composer = p1 as f1.r_2
                val changed = p2 as Int
                // Each composer.L() read below is compared with this value to tell an empty slot
                // from a remembered one, and a new value is written back with i0; the slots must
                // be read in the same order on every composition.
                val empty = f1.m_2.a
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.MainActivity.onCreate.<anonymous> (MainActivity.kt:106)")
                    }
                    val uiState = f1.z_2.n(activity.viewModel.uiState, composer)
                    val darkTheme = f9.i0_2.J((uiState.value as AppUiState).darkThemeConfig, composer)
                    activity.ConfigureSystemBars(darkTheme, composer, 0)

                    var cancelableState = composer.L()
                    if (cancelableState === empty) {
                        // The cancelable flag starts as true and is created once, then wrapped in
                        // a provider that the sheet's confirmValueChange reads.
                        cancelableState = f1.z_2.y(true)
                        composer.i0(cancelableState)
                    }
                    val isBottomSheetCancelable = cancelableState as f1.a1_2<*>
                    var cancelableProvider = composer.L()
                    if (cancelableProvider === empty) {
                        cancelableProvider = h0.k0_2(isBottomSheetCancelable, 1)
                        composer.i0(cancelableProvider)
                    }
                    val isCancelable = cancelableProvider as () -> Any?

                    val animationSpec = y0.t5_2.a
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.ui.rememberBottomSheetNavigator (ObronixAppState.kt:50)")
                    }
                    var confirmValueChange = composer.L()
                    if (confirmValueChange === empty) {
                        confirmValueChange = bk.m_2(0, isCancelable)
                        composer.i0(confirmValueChange)
                    }
                    val sheetState = y0.y2_2.c(animationSpec, confirmValueChange as (Any?) -> Any?, true, composer, 3078, 0)
                    val sheetStateChanged = composer.f(sheetState)
                    var navigatorSlot = composer.L()
                    // The bottom sheet navigator is rebuilt whenever composer.f reports a
                    // different sheetState, so it never holds a stale state.
                    if (sheetStateChanged || navigatorSlot === empty) {
                        navigatorSlot = a1.l_2(sheetState)
                        composer.i0(navigatorSlot)
                    }
                    val bottomSheetNavigator = navigatorSlot as a1.l_2
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }

                    val navigators = arrayOf<x7.k0_2>(bottomSheetNavigator)
                    if (f1.t_2.c()) {
                        f1.t_2.e("androidx.navigation.compose.rememberNavController (NavHostController.android.kt:33)")
                    }
                    val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
                    val inputs = Arrays.copyOf(navigators, 1)
                    val saver = o9.c_2(f3.y_2(21), bk.j_2(25, context))
                    val contextChanged = composer.h(context)
                    var controllerFactory = composer.L()
                    // The controller factory is rebuilt when the Context read from the composition
                    // local changes, and the navigator from the sheet is registered on the
                    // returned controller.
                    if (contextChanged || controllerFactory === empty) {
                        controllerFactory = y0.z2_2(1, context)
                        composer.i0(controllerFactory)
                    }
                    val navController = q1.l_2.d(inputs, saver, controllerFactory as () -> Any?, composer, 0, 4) as x7.y_2
                    val navigator = navigators[0]
                    navController.b.t.a(navigator)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }

                    // The first dd.c1_2.L call sits inside its own group opened by Y and closed by
                    // p(false); the second call runs outside that group with other flags.
                    composer.Y(-941334997)
                    if (f1.t_2.c()) {
                        f1.t_2.e("io.sentry.compose.withSentryObservableEffect (SentryNavigationIntegration.kt:119)")
                    }
                    dd.c1_2.L(navController, composer, 432, 0)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    composer.p(false)
                    dd.c1_2.L(navController, composer, 0, 3)
                    // activity.navController is set before the current destination is read from it
                    // below.
                    activity.navController = navController

                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.MainActivity.<get-shouldBottomSheetBeCancellable> (MainActivity.kt:361)")
                    }
                    val nonCancellableRoutes = activity.nonCancellableBottomSheetRoutes
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.MainActivity.containsCurrentDestination (MainActivity.kt:369)")
                    }
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.MainActivity.<get-currentDestination> (MainActivity.kt:358)")
                    }
                    val currentEntry = wi.j_2.e(activity.navController, composer).value as x7.i_2?
                    val currentDestination = currentEntry?.b
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    // The sheet may not be dismissed while any destination in the current hierarchy is a listed route
                    var containsCurrentDestination = false
                    // With no current destination the flag stays false, so the sheet counts as
                    // cancellable.
                    if (currentDestination != null) {
                        for (destination in wf.m0_2.e(currentDestination)) {
                            val route = (destination as x7.u_2).b.e as String?
                            if (nonCancellableRoutes.any { it == route }) {
                                containsCurrentDestination = true
                                break
                            }
                        }
                    }
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    val shouldBeCancellable = !containsCurrentDestination
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }

                    val cancellableChanged = composer.g(shouldBeCancellable)
                    var cancelableEffect = composer.L()
                    if (cancellableChanged || cancelableEffect === empty) {
                        // The effect is keyed on shouldBeCancellable and rebuilt through
                        // composer.g when it flips, so each change is written into the cancelable
                        // state.
                        cancelableEffect = f.n_2(shouldBeCancellable, isBottomSheetCancelable, null)
                        composer.i0(cancelableEffect)
                    }
                    f1.z_2.f(composer, shouldBeCancellable, cancelableEffect as (Any?, Any?) -> Any?)

                    val currentNavController = activity.navController
                    val activityChanged = composer.h(activity)
                    var destinationListener = composer.L()
                    if (activityChanged || destinationListener === empty) {
                        // The destination listener is rebuilt when the activity instance changes
                        // and is registered against the current controller.
                        destinationListener = MainActivityLambda(activity, 0)
                        composer.i0(destinationListener)
                    }
                    f1.z_2.d(currentNavController, destinationListener as (Any?) -> Any?, composer)

                    val analyticsLocal = LocalAnalyticsLogger
                    val analyticsValue = analyticsLocal.a(activity.analyticsLogger)
                    val storeLocal = LocalStoreConnection
                    val storeConnection = activity.storeConnection
                    // Provides the analytics logger and store connection as composition locals
                    // around the remaining content built by ComposeLambda kind 10.
                    f1.z_2.b(
                        arrayOf<f1.s1_2>(analyticsValue, storeLocal.a(storeConnection)),
                        n1.f_2.d(13359187, ComposeLambda(10, activity, bottomSheetNavigator), composer),
                        composer,
                        56
                    )

                    val permissionContract = i.b_2()
                    val activityChangedForLauncher = composer.h(activity)
                    var permissionCallback = composer.L()
                    if (activityChangedForLauncher || permissionCallback === empty) {
                        permissionCallback = MainActivityLambda(activity, 1)
                        composer.i0(permissionCallback)
                    }
                    val permissionLauncher = g9.s_2.z(permissionContract, permissionCallback as (Any?) -> Any?, composer, 0)
                    // The prompt is possible only on SDK 33 or later and only before the activity
                    // has recorded a request; on SDK 32 canAskPermission is false whatever the
                    // flag holds.
                    val canAskPermission = !(Build.VERSION.SDK_INT < 33 ||
                        activity.notificationPermissionRequested.value as Boolean)
                    if ((uiState.value as AppUiState).showNotificationPermissionPrompt && canAskPermission) {
                        // Each branch opens a group with its own key and both are closed by the
                        // p(false) below, so switching branches replaces the group content.
                        composer.X(271322247)
                        ObronixTheme(
                            darkTheme,
                            (uiState.value as AppUiState).useDynamicColor,
                            null,
                            null,
                            n1.f_2.d(1714307037, ComposeLambda(11, permissionLauncher, activity), composer),
                            composer,
                            24576,
                            12
                        )
                    } else {
                        composer.X(264253007)
                    }
                    composer.p(false)

                    val refreshTrigger = (uiState.value as AppUiState).refreshTrigger
                    val refreshInputsChanged = composer.f(uiState) or composer.h(activity)
                    var refreshEffect = composer.L()
                    if (refreshInputsChanged || refreshEffect === empty) {
                        refreshEffect = androidx.lifecycle.l_2(activity, uiState, null, 26)
                        composer.i0(refreshEffect)
                    }
                    // The refresh effect restarts whenever refreshTrigger changes, and its lambda
                    // is rebuilt when uiState or the activity changes.
                    f1.z_2.f(composer, refreshTrigger, refreshEffect as (Any?, Any?) -> Any?)

                    val activityChangedForStartup = composer.h(activity)
                    var startupEffect = composer.L()
                    if (activityChangedForStartup || startupEffect === empty) {
                        startupEffect = b8.m0_2(11, activity, null)
                        composer.i0(startupEffect)
                    }
                    // Keyed on Unit, the startup effect is never restarted by a key change and is
                    // rebuilt only when the activity instance changes.
                    f1.z_2.f(composer, Unit, startupEffect as (Any?, Any?) -> Any?)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }

            13 -> {
                val sheetState = captured as y0.c3_2
                val layoutSize = p1 as r3.l_2
                // Anchors are computed from the maximum height of the constraints and the measured
                // layout size, then wrapped as y0.i2_2.
                val maxHeight = r3.a_2.g((p2 as r3.a_2).a)
                val anchorsBuilder = y0.q2_2(maxHeight, sheetState, layoutSize)
                val anchorsConfig = y0.h1_2()
                anchorsBuilder.invoke(anchorsConfig)
                val anchorMap = anchorsConfig.a
                val anchors = y0.i2_2(anchorMap)
                val draggableState = sheetState.b
                val hasAnchors = draggableState.d().a.size > 0
                var target = sheetState.currentValue
                // The current value is kept only when the draggable state has no anchors yet and
                // the new map contains it; otherwise a target is chosen from the state in
                // draggableState.h.
                if (hasAnchors || !anchorMap.containsKey(target)) {
                    target = when ((draggableState.h.value as y0.d3_2).ordinal) {
                        0 -> y0.d3_2.Hidden
                        // Ordinals 1 and 2 prefer HalfExpanded, then Expanded, then Hidden; with
                        // ordinal 2 and a map holding only Hidden and Expanded, the target is
                        // Expanded.
                        1, 2 -> {
                            if (anchorMap.containsKey(y0.d3_2.HalfExpanded)) {
                                y0.d3_2.HalfExpanded
                            } else if (anchorMap.containsKey(y0.d3_2.Expanded)) {
                                y0.d3_2.Expanded
                            } else {
                                y0.d3_2.Hidden
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return Pair(anchors, target)
            }

            14 -> {
                val entry = captured as y7.m_2
                val composer = p1 as f1.r_2
                wf.p0_2.a(entry, composer, f1.z_2.G(1))
                return Unit
            }

            else -> {
                val gestureNode = captured as z.u1_2
                val x = p1 as Float
                val y = p2 as Float
                // Hands gestureNode.n0() and a z.s1_2 carrying x and y to il.c0_2.y, then returns
                // true whatever that call does.
                il.c0_2.y(gestureNode.n0(), null, null, z.s1_2(gestureNode, x, y, null), 3)
                return true
            }
        }
    }
}
