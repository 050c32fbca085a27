/*
 * Routes one shared Function2 implementation to fifteen branches chosen by the integer kind given
 * at construction. Each invoke call casts the captured first and second values and the p1 and p2
 * arguments to the types its branch expects. It then hands them to a composable-style function, to
 * a sequence that stores values through innerPadding, or to a slider state update. Branches 6 and
 * 7 return the result of their final call, and every other branch yields Unit. If kind and the
 * argument types don't match, the casts throw ClassCastException.
 */
package app.adhan2

import adhan.ui.PermissionAction
import app.activity.ActivityCallback
import app.banner.OtherBanner
import app.content.PrayerTime
import app.content.QuickAccess
import app.di.DialogEvent
import app.downloads.DownloadContent
import app.main.NavHost
import app.main.TaskScreen
import app.messages.Show
import app.permission.PermissionRequest
import app.result.Chapter
import app.tasks.Task
import com.google.android.gms.internal.measurement.k3_2
import downloadmanager.DownloadItem
import ir.obronix.android.MainActivity
import kotlin.jvm.internal.Ref
import y0.i7_2
import y0.j7_2
import f1.*

/**
 * Shared two-argument lambda whose body is picked by [kind]; [first] and [second] are its captured values.
 */
class ComposeLambda(val kind: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {
    // Takes the captured values first and reorders them into the primary constructor's kind, first
    // and second order, so both forms build the same lambda.
    constructor(first: Any?, second: Any?, mask: Int, kind: Int) : this(kind, first, second)


    // Branches 0 to 5, 8, 13 and the default never read p2; branches 6 and 7 cast it to r3.a_2,
    // branches 9 to 11 to Int, and branch 12 to Float.
    override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
        0 -> {
    val kategori = first as Chapter
    val onKategoriClick = second as (Any?) -> Unit
    val composer = p1 as f1.r_2
    // Branches 0 to 4, 8, 13 and the default pass f1.z_2.G(1) as the last argument, while branch 5
    // passes f1.z_2.G(57).
    PrayerSection(kategori,onKategoriClick,composer,f1.z_2.G(1))
        }
        1 -> {
    val quickItem = first as QuickAccess
    val onClick = second as () -> Unit
    val composer = p1 as f1.r_2
    QuickAccessItem(quickItem,onClick,composer,f1.z_2.G(1))
        }
        2 -> {
    val banners = first as List<*>
    val onBannerClick = second as (Any) -> Unit
    val composer = p1 as f1.r_2
    BannersComponent(banners,onBannerClick,composer,f1.z_2.G(1))
        }
        3 -> {
    val prayer = first as PrayerTime
    val onClick = second as (String) -> Unit
    val composer = p1 as f1.r_2
    PrayerItem(prayer,onClick,composer,f1.z_2.G(1))
        }
        4 -> {
    val banner = first as OtherBanner
    val onBannerClick = second as () -> Unit
    val composer = p1 as f1.r_2
    BannerComponent(banner,onBannerClick,composer,f1.z_2.G(1))
        }
        5 -> {
    val viewModel = first as Task
    val content = second as n1.e_2
    val innerPadding = p1 as f1.r_2
    TaskScreen(viewModel,content,innerPadding,f1.z_2.G(57))
        }
        6 -> {
    val scope = first as s2.v0_2
    val content = second as n1.e_2
    val innerPadding = p1 as s2.z1_2
    val changed = p2 as r3.a_2
    // The content is wrapped twice, first into d0.y_2 together with constraintsScope and then into
    // an n1.e_2 passed through innerPadding.i0, and the value of scope.g is returned to the caller
    // instead of Unit.
    val constraintsScope = d0.z_2(innerPadding,changed.a)
    val scopedContent = d0.y_2(0,content,constraintsScope)
    return scope.g(innerPadding,innerPadding.i0(Unit, n1.e_2(-431986394, scopedContent, true)),changed.a)
        }
        7 -> {
    val state = first as h0.h0_2
    val viewModel = second as h0.m0_2
    val innerPadding = p1 as s2.z1_2
    val changed = p2 as r3.a_2
    // Returns whatever viewModel.a yields for an h0.n0_2 built from state and innerPadding, so
    // this branch also gives a non-Unit result.
    return viewModel.a(h0.n0_2(state,innerPadding),changed.a)
        }
        8 -> {
    val key1 = first as androidx.lifecycle.a0_2
    val key2 = second as (Any?, Any?) -> Unit
    val innerPadding = p1 as f1.r_2
    k3_2.c(key1,key2,innerPadding,f1.z_2.G(1))
        }
        9 -> {
    val typography = first as j7_2
    val content = second as n1.e_2
    val innerPadding = p1 as f1.r_2
    // The bits of changed drive the check below: changed = 2 gives O(0, false), changed = 3 gives
    // O(1, true) and changed = 0 gives O(0, true).
    val changed = p2 as Int
    // Runs the body only when the group can't be skipped
    if (innerPadding.O(changed and 1, (changed and 3) != 2)) {
        // The f1.t_2.e and f1.t_2.d calls bracket the body, and each runs only when f1.t_2.c()
        // returns true.
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<anonymous> (Theme.kt:193)")
        }
        i7_2.a(typography.body1,n1.f_2.d(171896815, h0.j1_2(content), innerPadding),innerPadding,48)
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    } else {
        // When O returns false, the body is bypassed and only innerPadding.R() runs.
        innerPadding.R()
    }
        }
        10 -> {
    val navController = first as MainActivity
    val viewModel = second as Task
    val innerPadding = p1 as f1.r_2
    val changed = p2 as Int
    if (innerPadding.O(changed and 1, (changed and 3) != 2)) {
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:147)")
        }
        // Passes null first and 512 last, and reads the navController field off the MainActivity
        // held in second's sibling first.
        NavHost(null,navController.navController,viewModel,innerPadding,512)
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    } else {
        innerPadding.R()
    }
        }
        11 -> {
    val navigationEvent = first as DialogEvent
    val navController = second as MainActivity
    val innerPadding = p1 as f1.r_2
    val changed = p2 as Int
    if (innerPadding.O(changed and 1, (changed and 3) != 2)) {
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:166)")
        }
        // Remembered callbacks, recreated when their captured instance changes
        val eventChanged = innerPadding.h(navigationEvent)
        var onEvent = innerPadding.L()
        val empty = f1.m_2.a
        // An identity comparison with f1.m_2.a, not equals, decides whether L returned the marker
        // value, and a newly built value is handed to i0 before use.
        if (eventChanged || onEvent === empty) {
            onEvent = PermissionAction(navigationEvent,1)
            innerPadding.i0(onEvent)
        }
        // Repeats the same check for navController, building an ActivityCallback with 21 when
        // needed.
        val activityChanged = innerPadding.h(navController)
        var onActivityCallback = innerPadding.L()
        if (activityChanged || onActivityCallback === empty) {
            onActivityCallback = ActivityCallback(21,navController)
            innerPadding.i0(onActivityCallback)
        }
        // Both stored values are cast to () -> Unit, so a stored value of any other type would
        // throw here.
        PermissionRequest(onEvent as () -> Unit,onActivityCallback as () -> Unit,innerPadding,0)
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    } else {
        innerPadding.R()
    }
        }
        12 -> {
    val sliderState = first as y0.h_2
    val buffer = second as Ref.FloatRef
    val rangeStart = p1 as Float
    val rangeEnd = p2 as Float
    // Writes the start to state.j before the end to state.k, then stores rangeStart in the shared
    // FloatRef so whoever holds that Ref sees the latest start after the call.
    val state = sliderState.a
    state.j.k(rangeStart)
    state.k.k(rangeEnd)
    buffer.element = rangeStart
    // Returns Unit directly instead of reaching the shared exit.
    return Unit
        }
        13 -> {
    val message = first as List<*>
    val onSuccess = second as Collection<*>
    val innerPadding = p1 as f1.r_2
    Show(message,onSuccess,innerPadding,f1.z_2.G(1))
        }
        else -> {
    val viewModel = first as DownloadItem
    val feeds = second as n1.e_2
    val innerPadding = p1 as f1.r_2
    DownloadContent(viewModel,feeds,innerPadding,f1.z_2.G(1))
        }
    }
    // Shared exit for every branch that didn't return early.
    return Unit
        }
    }
