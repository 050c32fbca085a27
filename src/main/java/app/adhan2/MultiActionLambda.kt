/*
 * Wraps many unrelated UI and background actions in one zero-argument callback that carries up to
 * three captured values and a case number. A constructor stores the values in primary, secondary
 * and tertiary, and invoke casts them back to the types the chosen branch expects. Each caller
 * must therefore put the right types in the right slots, or a cast throws ClassCastException.
 * Depending on the case, a branch returns Unit, a Boolean, a Float, null or the result of its last
 * call. Any caseIndex outside 0 to 27 runs the highlight-sharing branch.
 */
package app.adhan2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.node.NodeCoordinator
import androidx.lifecycle.viewModelScope
import app.content.Book
import app.book.Highlight
import app.book.LibraryCategory
import app.book.LibraryItem
import calendar.model.DayUiModel
import registry.Analytics
import app.coroutines.SuspendActionLambda
import app.details.DetailsState
import telralor.TelralorUiState
import telralor.TelralorViewModel
import app.library.LibraryItemClick
import app.prefs.DataStoreManager
import app.reader.ChapterFound
import app.reader.ChapterResult
import app.settings.SettingsStore
import app.strings.StringProvider
import ir.obronix.android.R
import ir.obronix.android.feature.book.reader.BookReaderUiState
import ir.obronix.android.feature.book.reader.buildShareText
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import f1.*

class MultiActionLambda : Function0<Any?> {
    // Selects the branch of invoke. A constructor sets it once, and nothing changes it afterwards.
    @JvmField
    val caseIndex: Int

    // The slots hold untyped captures, and their required types depend on caseIndex. For example,
    // in case 12 primary must be Analytics, secondary a Book and tertiary a one-argument function.
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val tertiary: Any?

    constructor(composer: f1.r_2, changeList: g1.a_2, scope: f1.j2_2, unusedArgument: f1.z0_2) {
        // This constructor always selects case 6. Its fourth argument is accepted but never
        // stored.
        this.caseIndex = 6
        this.primary = composer
        this.secondary = changeList
        this.tertiary = scope
    }

    // The parameter order differs from the field order: the second argument goes into tertiary and
    // the MutableState into secondary. Calls that pass a MutableState third resolve to this more
    // specific overload.
    constructor(primary: Any?, tertiary: Any?, secondary: MutableState<*>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.primary = primary
        this.tertiary = tertiary
        this.secondary = secondary
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val homeViewModel = primary as HomeViewModel
            val showBottomSheet = secondary as MutableState<Boolean>
            val showSheet = tertiary as MutableState<Boolean>
            // Both sheet flags are cleared around the launch. launch only schedules the sync
            // coroutine, so the sheets close without waiting for it to finish.
            showBottomSheet.value = false
            homeViewModel.viewModelScope.launch(block = SyncCoroutineLambda(homeViewModel, null, 3))
            showSheet.value = false
            Unit
        }

        1 -> {
            val guideState = primary as HomeViewModel
            val shortcut = secondary as StringProvider
            val context = tertiary as Context
            // The flag is cleared before the attempt, so it stays cleared even when no activity
            // accepts the intent.
            guideState.clearFlagTwo()
            try {
                // The intent action comes from shortcut.first. Its data URI is shortcut.second
                // followed by this app's package name.
                val intent = Intent(shortcut.first)
                intent.data = Uri.parse(shortcut.second + context.packageName)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Duration 0 is Toast.LENGTH_SHORT. Only ActivityNotFoundException is caught, so
                // any other failure propagates.
                Toast.makeText(context, context.getString(R.string.common_error_message), 0).show()
            }
            Unit
        }

        2 -> {
            val analytics = primary as Analytics
            val action = secondary as DashboardItem
            val onAction = tertiary as Function0<*>

            val key = action.key
            // A missing background colour is sent as an empty string, so the event map never holds
            // null for it.
            val color = action.bgColor ?: ""
            val order = action.order
            // The event is tracked before onAction runs, so it is recorded even if the action then
            // throws.
            analytics.track(
                "home_tile_click",
                mapOf(
                    "key" to key,
                    "color" to color,
                    "order" to order
                )
            )
            onAction.invoke()
            Unit
        }

        3 -> {
            val sheetState = primary as c1.z1_2
            val scope = secondary as CoroutineScope
            val targetState = tertiary as c1.z1_2
            // The launch happens only when the check on sheetState accepts Expanded. The branch
            // returns true either way.
            if (sheetState.d.d.invoke(c1.a2_2.Expanded) as Boolean) {
                scope.launch(block = c1.l0_2(targetState, null, 6))
            }
            true
        }

        4 -> {
            val state = primary as c1.s2_2
            val scope = tertiary as CoroutineScope
            val visible = secondary as MutableState<Boolean>
            if (state.isVisible) {
                scope.launch(block = b8.m0_2(3, state, null))
                // Visibility is cleared only when the tooltip is visible, right after the launch.
                visible.value = false
            }
            Unit
        }

        5 -> {
            val itemsState = primary as f1.h0_2
            val listState = secondary as f0.z_2
            val scope = tertiary as f0.d_2
            val items = itemsState.value as f0.j_2
            val range = a4.d_2(listState.e.f.value as zk.e_2, items)
            // Unlike most branches, this one returns the result of f0.m_2 rather than Unit.
            f0.m_2(listState, items, scope, range)
        }

        6 -> {
            val composer = primary as f1.r_2
            val changeList = secondary as g1.a_2
            val scope = tertiary as f1.j2_2
            val writer = composer.M
            val previousChangeList = writer.b
            try {
                // The try blocks are nested, so restoration runs innermost first: writer.e, then
                // composer.G, composer.o and composer.v, and writer.b last. composer.o and
                // composer.v are nulled before the scope is swapped in.
                writer.b = changeList
                val previousScope = composer.G
                val previousAnchors = composer.o
                val previousValues = composer.v
                composer.o = null
                composer.v = null
                try {
                    composer.G = scope
                    val previousFlag = writer.e
                    try {
                        writer.e = false
                        // this path always fails; the saved state is restored on the way out
                        throw NullPointerException()
                    } finally {
                        writer.e = previousFlag
                    }
                } finally {
                    composer.G = previousScope
                    composer.o = previousAnchors
                    composer.v = previousValues
                }
            } finally {
                writer.b = previousChangeList
            }
        }

        7 -> {
            val docInfo = primary as ma.a_2?
            val defaultAction = tertiary as Function0<*>
            val showGuide = secondary as MutableState<Boolean>

            // showGuide becomes true on every path. defaultAction runs when docInfo is null or
            // when ck.e_2.x accepts docInfo.b(); otherwise docInfo.c() runs instead.
            showGuide.value = true
            if (docInfo != null) {
                if (ck.e_2.x(docInfo.b())) {
                    defaultAction.invoke()
                } else {
                    docInfo.c()
                }
            } else {
                defaultAction.invoke()
            }
            Unit
        }

        8 -> {
            val telralorVM = primary as TelralorViewModel
            val showSheet = secondary as MutableState<Any?>
            // The time is read from tertiary when invoke runs, not when the lambda was built.
            val selectedTime = (tertiary as f1.h1_2).j()
            // The state is copied with only selectedTime replaced. The sheet state is then set to
            // null, not false.
            telralorVM.uiState.update { (it as TelralorUiState).copy(selectedTime = selectedTime) }
            showSheet.value = null
            Unit
        }

        9 -> {
            val telralorState = primary as TelralorUiState
            val openSheet = tertiary as Function0<*>
            val confirmVisible = secondary as MutableState<Boolean>
            // When cl.p_2.H0 rejects the title, the sheet opens. Otherwise only the confirmation
            // flag is raised.
            if (!cl.p_2.H0(telralorState.title)) {
                openSheet.invoke()
            } else {
                confirmVisible.value = true
            }
            Unit
        }

        10 -> {
            val anchor = primary as f1.a_2?
            val reader = secondary as f1.n2_2
            val writer = tertiary as g1.k0_2
            if (anchor != null) {
                // This runs only with a non-null anchor. The argument is reader.c(anchor) minus
                // reader.t.
                reader.a(reader.c(anchor) - reader.t)
            }
            val frames = tb.g_2.m(reader, null, reader.t, null)
            val lastFrame = gk.n_2.n0(frames) as s1.b_2?
            val groupKey = if (lastFrame != null) lastFrame.b else null
            var writerFrames = writer.i(groupKey)
            if (groupKey != null && !writerFrames.isEmpty()) {
                val firstFrame = gk.n_2.e0(writerFrames) as s1.b_2
                val rest = gk.n_2.b0(writerFrames)
                writerFrames = gk.n_2.u0(ck.e_2.C(s1.b_2(firstFrame.a, null, groupKey)), rest)
            }
            s1.a_2(gk.n_2.u0(frames, writerFrames))
        }

        11 -> {
            val onConfirm = primary as Function1<Any?, *>
            val day = tertiary as DayUiModel
            val useSurah = secondary as MutableState<Boolean>
            if (useSurah.value) {
                // onConfirm runs only while useSurah is true, and it receives day.copy() rather
                // than the captured instance.
                onConfirm.invoke(day.copy())
            }
            Unit
        }

        12 -> {
            val analytics = primary as Analytics
            val result = secondary as Book
            val onBookSelected = tertiary as Function1<Any?, *>
            // The click is tracked with the source "library" before the book's id is handed to
            // onBookSelected.
            analytics.trackBookClick(result.title, "library")
            onBookSelected.invoke(result.id)
            Unit
        }

        13 -> {
            val responder = primary as j0.f_2
            val bounds = j0.f_2.B0(responder, secondary as NodeCoordinator, tertiary as io.sentry.android.sqlite.d_2)
            var result: a2.c_2? = null
            if (bounds != null) {
                val node = responder.o
                // Whether or not this check calls c0.b_2.c, execution goes on to compute the
                // result. The branch yields null only when B0 returns null.
                if (r3.l_2.a(node.w, 0L)) {
                    c0.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                // flips the sign bits of both packed coordinates
                result = bounds.i(node.F0(bounds, node.w) xor -0x7fffffff80000000L)
            }
            result
        }

        14 -> {
            val cropView = primary as r1.q_2
            val isCropping = secondary as MutableState<Boolean>
            val showPreview = tertiary as MutableState<Boolean>
            // Both state writes happen before cropView.clear() runs, so they take effect even if
            // clear throws.
            isCropping.value = false
            showPreview.value = true
            cropView.clear()
            Unit
        }

        15 -> {
            val onPick = primary as Function1<Any?, *>
            val cropView = tertiary as r1.q_2
            val isCropping = secondary as MutableState<Boolean>
            // onPick receives the crop view while isCropping is still true. The flag is cleared
            // only after onPick returns.
            onPick.invoke(cropView)
            isCropping.value = false
            Unit
        }

        16 -> {
            val dataStoreManager = primary as DataStoreManager
            val setShowDialog = tertiary as Function0<*>
            val showDialog = secondary as MutableState<Boolean>
            // The dialog is hidden first, then markShown is called, and the callback runs last.
            showDialog.value = false
            dataStoreManager.markShown()
            setShowDialog.invoke()
            Unit
        }

        17 -> {
            val consentForm = primary as n1.b_2
            val myEvent = secondary as b8.g_2
            val eventStatus = tertiary as kotlin.jvm.internal.v_2
            consentForm.a()
            val atomicInteger: AtomicInteger = myEvent.d as n1.a_2
            val myNum = eventStatus.a
            var i: Int
            // This compare-and-set loop retries whenever another thread changes the value between
            // get and compareAndSet. Only when bits 27 to 30 equal myNum is the value decremented.
            // For example, 0x18000005 has those bits equal to 3: with myNum 3 it becomes
            // 0x18000004, and with any other myNum it is written back unchanged.
            do {
                i = atomicInteger.get()
            } while (
                !atomicInteger.compareAndSet(
                    i, if (((i ushr 27) and 0xf) == myNum) i - 1 else i
                )
            )
            Unit
        }

        18 -> {
            val listener = primary as p9.o_2
            val id = secondary as UUID
            val progress = tertiary as f9.h_2
            // The same UUID string is used for the lookup and for the stored progress record.
            val workSpecId = id.toString()
            val logger = f9.v_2.e()
            val TAG = p9.o_2.c
            logger.a(TAG, "Updating progress for $id ($progress)")
            val database = listener.a
            // database.c() comes first. h() runs on the success path and, through the inner
            // finally, on the failure path, while v() runs only when the body finishes without
            // throwing.
            database.c()
            try {
                // A missing record throws IllegalStateException, which the catch below logs and
                // rethrows.
                val workSpec = database.D().j(workSpecId)
                    ?: throw IllegalStateException(
                        "Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                    )
                // Progress is written only when the record is RUNNING. Otherwise a message is
                // logged, and v() is still reached.
                if (workSpec.b == f9.g0_2.RUNNING) {
                    val workProgress = o9.n_2(workSpecId, progress)
                    database.C().d(workProgress)
                } else {
                    f9.v_2.e().h(
                        TAG,
                        "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state."
                    )
                }
                database.v()
            } catch (e: Throwable) {
                try {
                    f9.v_2.e().d(TAG, "Error updating Worker progress", e)
                    throw e
                } finally {
                    database.h()
                }
            }
            database.h()
            // This branch returns null, not Unit.
            null
        }

        19 -> {
            val pagerState = primary as f0.z_2
            val pages = secondary as State<*>
            val latestJobLaunched = tertiary as State<*>
            // The result stays 0 when layoutInfo.n is 0 or when pages holds null.
            val layoutInfo = pagerState.h()
            var fraction = 0.0f
            if (layoutInfo.n != 0) {
                val value = pages.value as f0.t_2?
                if (value != null) {
                    val currentOffset = pagerState.e.c.j()
                    val pageSize = value.p
                    // A zero page size gives 0 instead of dividing by zero. Worked example: take 3
                    // visible pages, latestJobLaunched false, and offset 50 on a page of size 200,
                    // so leading is 0.25. Let viewportEnd minus lastPage.o be 150 on a last page
                    // of size 200, so trailing is 0.25, and let layoutInfo.n be 10. The result is
                    // (3 - 0 - 0.25 - 0.25) / 10 = 0.25.
                    val leadingFraction = if (pageSize == 0) 0.0f else currentOffset.toFloat() / pageSize
                    val visiblePages = layoutInfo.k
                    val lastPage = gk.n_2.m0(visiblePages as List<*>) as f0.t_2
                    val viewportEnd = layoutInfo.m - layoutInfo.p
                    val lastPageSize = lastPage.p
                    // When the last page has zero size, fraction stays 0 here, so trailingFraction
                    // becomes 1.
                    if (lastPageSize != 0) {
                        fraction = (viewportEnd - lastPage.o).toFloat() / lastPageSize
                    }
                    val trailingFraction = 1.0f - fraction
                    fraction = ((visiblePages as List<*>).size - (if (latestJobLaunched.value as Boolean) 1 else 0) - leadingFraction - trailingFraction) /
                        layoutInfo.n
                }
            }
            fraction
        }

        20 -> {
            val arg1 = primary as State<*>
            val arg2 = secondary as MutableState<*>
            val state = tertiary as MutableState<*>
            // Each state value must be a Number. Each is converted to Float before the call, and
            // the call's result is returned.
            wf.p0_2.g(
                (arg1.value as Number).toFloat(),
                (arg2.value as Number).toFloat(),
                (state.value as Number).toFloat()
            )
        }

        21 -> {
            val scope = primary as CoroutineScope
            val settingsStore = tertiary as SettingsStore
            val seen = secondary as MutableState<Boolean>
            // This branch returns as soon as the coroutine with tag 25 is scheduled.
            scope.launch(block = SuspendActionLambda(settingsStore, seen, null, 25))
            Unit
        }

        22 -> {
            val settings = primary as DetailsState
            val clipboard = secondary as v2.e1_2
            val context = tertiary as Context
            val text = settings.copyText
            // Nothing is copied and no toast is shown when copyText is null. The clipboard must be
            // a v2.i_2, or the cast throws.
            if (text != null) {
                val annotatedText = f3.g_2(text)
                (clipboard as v2.i_2).a(annotatedText)
                Toast.makeText(context, context.getString(R.string.text_copied_message), 0).show()
            }
            Unit
        }

        23 -> {
            val integration = primary as te.h_2
            val view = secondary as View
            val state = tertiary as ue.f_2

            var ready = true
            // state.a is set, state.e is incremented and state.b is forced false before the check.
            // state.b therefore reads false until the final result is stored.
            state.a = true
            state.e += 1L
            state.b = false
            val config = integration.b
            // ready stays true only if four things hold: config.S.c is true or config.z equals the
            // fixed name, state.c is false, and the view has transient state or integration.m
            // accepts it. Even then, an animation that has started and has not ended makes ready
            // false, as does one that is gone on the second read.
            if ((config.S.c || config.z == "posthog-flutter") && !state.c &&
                (view.hasTransientState() || integration.m(view))
            ) {
                val animation = view.animation
                if (animation != null && animation.hasStarted()) {
                    val currentAnimation = view.animation
                    if (currentAnimation == null || !currentAnimation.hasEnded()) {
                        ready = false
                    }
                }
            } else {
                ready = false
            }
            state.b = ready
            synchronized(state.d) {
            }
            Unit
        }

        24 -> {
            val integration = primary as te.h_2
            val view = secondary as View
            val popupWindow = tertiary as Window
            // The job is submitted only when integration.l is true and config.z differs from the
            // fixed name. The returned Future is discarded, so this branch never waits for the
            // job.
            if (integration.l && integration.b.z != "posthog-flutter") {
                val executor: ExecutorService = integration.f.value
                executor.submit(ae.j_2(integration, view, popupWindow, 8))
            }
            Unit
        }

        25 -> {
            val onLoadChapter = primary as Function1<Any?, *>
            val chapter = secondary as ChapterResult
            val scrollTo = tertiary as Function2<Any?, Any?, *>
            // Any ChapterResult other than ChapterFound throws ClassCastException here. The book
            // is loaded first, then scrollTo gets the chapter id and null.
            val found = chapter as ChapterFound
            onLoadChapter.invoke(found.chapter.bookId)
            scrollTo.invoke(found.chapter.id, null)
            Unit
        }

        26 -> {
            val onResult = primary as Function1<Any?, *>
            val item = secondary as LibraryItem
            val category = tertiary as LibraryCategory
            // The receiver gets the item together with only the category's id, not the whole
            // category.
            onResult.invoke(LibraryItemClick(item, category.id))
            Unit
        }

        27 -> {
            val onGranted = primary as Function0<*>
            val isGranted = secondary as MutableState<Boolean>
            val showPermissionDialog = tertiary as MutableState<Boolean>
            // Without the grant, onGranted is not called, and the permission dialog is shown
            // instead.
            if (!isGranted.value) {
                showPermissionDialog.value = true
            } else {
                onGranted.invoke()
            }
            Unit
        }

        else -> {
            val state = primary as State<*>
            val shareLauncher = tertiary as Context
            val highlightedText = secondary as MutableState<Highlight?>

            // This branch requires the state to hold BookReaderUiState.Success and the highlight
            // to be non-null. Otherwise the cast or !! throws before anything is shared.
            val success = state.value as BookReaderUiState.Success
            val book = success.book
            val bookTitle = book.title
            val chapter = success.chapter
            val highlight = highlightedText.value!!
            val iterator = success.readerInfo.bookPositions.iterator()
            var next: Any?
            while (true) {
                if (!iterator.hasNext()) {
                    next = null
                    break
                }
                next = iterator.next()
                if (((next as Pair<*, *>).first as Number).toInt() == book.id) break
            }
            val match = next as Pair<*, *>?
            val position = match?.second as Int?
            val text = buildShareText(bookTitle, chapter, highlight)
            // This is a plain-text SEND intent carrying the built text. The highlight is cleared
            // only after startActivity returns, so a failed start leaves it set.
            val intent = Intent("android.intent.action.SEND")
            intent.type = "text/plain"
            intent.putExtra("android.intent.extra.TEXT", text)
            shareLauncher.startActivity(intent)
            highlightedText.value = null
            Unit
        }
    }
}
