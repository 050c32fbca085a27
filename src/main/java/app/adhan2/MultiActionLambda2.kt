/*
 * Packs many unrelated UI and work actions into one no-argument function object, where four
 * captured values and an integer kind choose the action that invoke runs. Each secondary
 * constructor fixes a kind and places its named arguments into the slots in the order that kind's
 * branch reads them; the other kinds are built through the primary constructor. invoke casts the
 * slots back to their expected types, so a slot holding the wrong type fails with a
 * ClassCastException only when the action runs. Every branch except the foreground one returns
 * Unit.
 */
package app.adhan2

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.WorkForegroundUpdater
import app.content.PrayerSettings
import app.audio.EventUiState
import app.audio.RegistrationSyncCoroutine
import app.audio.RemoteConfigViewModel
import app.audio.SettingsCoroutine
import app.book2.BookReaderContents
import app.book2.ReaderSuccess
import app.callbacks2.PermissionCallbacks
import app.content.BookChapterSelection
import app.content.BookTranslationAndBookChapter
import app.content.PlayerDisplayMode
import app.book2.ReaderSource
import app.coroutines.PrayerSettingsCoroutine
import app.dialogs.DialogButtonKind
import app.compose.SelectionCallback
import app.motion.AnimatedProgress
import app.motion.SheetAnimation
import app.platform.BaseDecoder
import app.reader.ContentSettings
import app.sheet.SheetAnimationCoroutine
import app.sheet.SheetCoroutine
import app.sheet.SheetState
import app.sheet.SheetValue
import app.sync.PermissionState
import app.text.TextSettingsCoroutine
import app.download.status.JsonUtils
import ir.obronix.android.R
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import y0.c3_2

/**
 * The parameter order is captured1, captured3, captured0, captured2 and then kind. The secondary
 * constructors depend on this order, so reordering it would silently swap slots.
 */
class MultiActionLambda2(
    val captured1: Any?,
    val captured3: Any?,
    val captured0: Any?,
    val captured2: Any?,
    val kind: Int,
) : Function0<Any?> {

    /**
     * Kind 15 has no branch of its own and runs the else branch, which expects scrollPaused in
     * slot 0, the scope in slot 1, firstState in slot 2 and secondState in slot 3.
     */
    constructor(
        scrollPaused: MutableState<Boolean>,
        scope: CoroutineScope,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
    ) : this(scope, secondState, scrollPaused, firstState, 15)

    constructor(
        readerState: State<*>,
        clipboard: ClipboardManager,
        context: Context,
        selection: MutableState<*>,
    ) : this(context, readerState, selection, clipboard, 13)

    constructor(
        scope: CoroutineScope,
        text: MutableState<*>,
        target: MutableState<*>,
        sheetState: c3_2,
    ) : this(scope, sheetState, text, target, 5)

    constructor(
        permissions: PermissionCallbacks?,
        viewModel: RemoteConfigViewModel,
        pendingPermission: MutableState<Boolean>,
        visible: MutableState<Boolean>,
    ) : this(viewModel, permissions, pendingPermission, visible, 3)

    /**
     * The foreground branch built here returns null instead of Unit, and it throws when the work
     * has already finished.
     */
    constructor(
        updater: WorkForegroundUpdater,
        id: UUID,
        foregroundInfo: ForegroundInfo,
        context: Context,
    ) : this(context, updater, id, foregroundInfo, 8)

    override fun invoke(): Any? {
        when (kind) {
            // captured0 is set to true before anything else, so the flag is raised even when the
            // location state needs no action. When location is turned off, the system location
            // settings open. When permission is denied, the app details screen opens if the
            // permission status calls for it; otherwise the permission is requested again.
            0 -> {
                (captured0 as MutableState<Boolean>).value = true
                val context = captured1 as Context
                val callbacks = captured3 as PermissionCallbacks
                val receivingLoc = (captured2 as MutableState<*>).value as HomeUiState
                val receivingState = receivingLoc.receivingLocation
                if (receivingState.kind == PermissionState.LocationIsOff) {
                    context.startActivity(
                        Intent("android.settings.LOCATION_SOURCE_SETTINGS"),
                    )
                } else {
                    if (receivingState.kind == PermissionState.PermissionDenied) {
                        if (JsonUtils.shouldOpenAppSettings(callbacks.status)) {
                            context.startActivity(
                                Intent(
                                    BaseDecoder.createAppDetailsIntent(context),
                                ),
                            )
                        } else {
                            callbacks.launchRequest()
                        }
                    }
                }
                return Unit
            }

            // Only stores the three animations on the sheet state; nothing is run.
            1 -> {
                val sheetState = captured1 as SheetState
                sheetState.expandedAnimation = captured3 as SheetAnimation
                sheetState.partialAnimation = captured0 as SheetAnimation
                sheetState.hiddenAnimation = captured2 as SheetAnimation
                return Unit
            }

            2 -> {
                val state = captured1 as SheetState
                val scope = captured3 as CoroutineScope
                val animation = captured0 as AnimatedProgress
                val onDismiss = captured2 as Function0<Any?>
                // When the sheet is expanded and has a partial anchor, the progress animation and
                // the sheet coroutine are launched side by side and onDismiss is not called. In
                // every other case the sheet coroutine runs with a different mode argument, and
                // onDismiss runs once that job completes, including when it is cancelled.
                if (state.currentValue() == SheetValue.Expanded && state.draggableState.anchors().value.containsKey(
                        SheetValue.PartiallyExpanded,
                    )
                ) {
                    scope.launch(block = SheetAnimationCoroutine(animation, null, 0))
                    scope.launch(block = SheetCoroutine(state, null, 0))
                } else {
                    scope.launch(block = SheetCoroutine(state, null, 1))
                        .invokeOnCompletion { onDismiss.invoke() }
                }
                return Unit
            }

            // A null PermissionCallbacks is handled like a granted one, so the config is reloaded.
            // Only callbacks that are present but not granted set pendingPermission instead. In
            // both cases the visible flag is cleared afterwards.
            3 -> {
                val button = captured3 as PermissionCallbacks?
                val context = captured1 as RemoteConfigViewModel
                val pendingPermission = captured0 as MutableState<Boolean>
                if (button != null && !JsonUtils.isGranted(
                        button.status,
                    )
                ) {
                    pendingPermission.value = true
                } else {
                    context.reloadConfig(true)
                }
                (captured2 as MutableState<Boolean>).value = false
                return Unit
            }

            4 -> {
                // A live event only runs the captured callback. Otherwise the registration sync is
                // launched on the view model's own scope and captured2 is set to true.
                if (((captured0 as MutableState<*>).value as EventUiState).isLive) {
                    (captured1 as Function0<Any?>).invoke()
                } else {
                    val viewModel = captured3 as RemoteConfigViewModel
                    viewModel.viewModelScope.launch(
                        block = RegistrationSyncCoroutine(
                            viewModel,
                            null,
                            2,
                        ),
                    )
                    (captured2 as MutableState<Boolean>).value = true
                }
                return Unit
            }

            5 -> {
                val text = captured0 as MutableState<*>
                val value = text.value as String
                // An empty string leaves the target unchanged; for example, text "" keeps the
                // previous target value. The settings coroutine is launched either way.
                if (value.length > 0) {
                    (captured2 as MutableState<String>).value = text.value as String
                }
                val store = captured3 as c3_2
                (captured1 as CoroutineScope).launch(
                    block = SettingsCoroutine(
                        store,
                        null,
                        1,
                    ),
                )
                return Unit
            }

            6 -> {
                val buttonKind = captured1 as DialogButtonKind
                val onConfirm = captured3 as Function0<Any?>
                val onDismiss = captured0 as Function0<Any?>
                val onNeutral = captured2 as Function0<Any?>
                // Ordinals 1 and 3 both dismiss, and ordinals 2 and 4 both take the neutral
                // action. Any ordinal above 4 throws.
                when (buttonKind.ordinal) {
                    0 -> onConfirm.invoke()
                    1 -> onDismiss.invoke()
                    2 -> onNeutral.invoke()
                    3 -> onDismiss.invoke()
                    4 -> onNeutral.invoke()
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            // Only launches the prayer settings coroutine in the captured scope. The function in
            // captured2 is handed to that coroutine rather than called here.
            7 -> {
                (captured1 as CoroutineScope).launch(
                    block = PrayerSettingsCoroutine(
                        captured3 as ContentSettings,
                        captured0 as PrayerSettings,
                        captured2 as Function0<Any?>,
                        null,
                        23,
                    ),
                )
                return Unit
            }

            8 -> {
                val updater = captured3 as WorkForegroundUpdater
                val str = captured0 as UUID
                val foregroundInfo = captured2 as ForegroundInfo
                val context = captured1 as Context
                val workSpecId = str.toString()
                val workSpec = updater.workSpecDao.getWorkSpec(workSpecId)
                // A missing work spec, or one already in a finished state, means the worker has
                // completed. A foreground request at that point is rejected with an exception
                // before any service is started.
                if (workSpec == null || workSpec.state.isFinished) {
                    throw IllegalStateException(
                        "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.",
                    )
                }
                // The processor is told first. SystemForegroundService is then sent an
                // ACTION_NOTIFY intent carrying the notification, its id and service type, plus
                // the work spec id with its generation.
                updater.foregroundProcessor.startForeground(
                    workSpecId,
                    foregroundInfo,
                )
                val generationalId = workSpec.generationalId()
                val intent = Intent(
                    context,
                    SystemForegroundService::class.java,
                )
                intent.action = "ACTION_NOTIFY"
                intent.putExtra(
                    "KEY_NOTIFICATION_ID",
                    foregroundInfo.notificationId,
                )
                intent.putExtra(
                    "KEY_FOREGROUND_SERVICE_TYPE",
                    foregroundInfo.foregroundServiceType,
                )
                intent.putExtra(
                    "KEY_NOTIFICATION",
                    foregroundInfo.notification,
                )
                intent.putExtra(
                    "KEY_WORKSPEC_ID",
                    generationalId.workSpecId,
                )
                intent.putExtra(
                    "KEY_GENERATION",
                    generationalId.generation,
                )
                context.startService(intent)
                return null
            }

            9 -> {
                val scope = captured1 as CoroutineScope
                val state = captured3 as SheetState
                val onEnd = captured0 as Function0<Any?>
                val safeOnEnd = captured2 as Function0<Any?>
                // The SheetCallback built from the state and both functions runs when the sheet
                // job ends, whether it finished or was cancelled.
                scope.launch(block = SheetCoroutine(state, null, 8))
                    .invokeOnCompletion(SheetCallback(state, onEnd, safeOnEnd, 18))
                return Unit
            }

            10 -> {
                val onSelectBook = captured1 as Function1<String, Unit>
                val bookChapter = captured3 as BookTranslationAndBookChapter
                val onSelectOld = captured0 as Function2<Int, Int, Unit>
                val onSelect = captured2 as SelectionCallback
                val baseSelectable = bookChapter.translation.title
                val bookId = bookChapter.translation.number
                onSelectBook.invoke(baseSelectable)
                val contentModel = bookChapter.chapter
                val contentType = contentModel.type
                val contentRef = contentModel.id
                // Chapters of type 2 go to onSelectOld and all others go to onSelect. Both receive
                // the chapter id and a zero-based book index, so book number 1 becomes index 0.
                if (contentType == 2) {
                    onSelectOld.invoke(contentRef, bookId - 1)
                } else {
                    onSelect.invoke(contentRef, bookId - 1)
                }
                return Unit
            }

            11 -> {
                val onSelectBook = captured1 as Function1<String, Unit>
                val selection = captured3 as BookChapterSelection
                val onSelectOld = captured0 as Function2<Int, Int, Unit>
                val onSelect = captured2 as SelectionCallback
                onSelectBook.invoke(selection.translation.title)
                // The title comes from selection.translation, but the chapter and book number come
                // from the nested translationAndChapter. The type-2 routing and the minus-one
                // index work as in the branch above.
                val contentModel = selection.translationAndChapter
                val chapter = contentModel.chapter
                val bookNumber = contentModel.translation.number
                val contentType = chapter.type
                val contentRef = chapter.id
                if (contentType == 2) {
                    onSelectOld.invoke(contentRef, bookNumber - 1)
                } else {
                    onSelect.invoke(contentRef, bookNumber - 1)
                }
                return Unit
            }

            // Only launches the text settings coroutine; no state is changed here.
            12 -> {
                (captured1 as CoroutineScope).launch(
                    block = TextSettingsCoroutine(
                        captured3 as Function1<String, Unit>,
                        captured0 as c3_2,
                        captured2 as State<*>,
                        null,
                        3,
                    ),
                )
                return Unit
            }

            13 -> {
                val state = captured3 as State<*>
                val clipboard = captured2 as ClipboardManager
                val context = captured1 as Context
                // The reader state must be ReaderSuccess and a source must be selected. Otherwise
                // the cast or the !! throws before anything reaches the clipboard.
                val chapterSettings = state.value as ReaderSuccess
                val selectedBook = chapterSettings.book
                val title = selectedBook.title
                val chapter = chapterSettings.chapter
                val item = ((captured0 as MutableState<*>).value as ReaderSource?)!!
                val position = chapterSettings.textSettings.bookPositions.firstOrNull {
                    it.first.toInt() == selectedBook.id
                }?.second
                val shareText = BookReaderContents.buildShareText(
                    title,
                    chapter,
                    item,
                )
                clipboard.setText(
                    AnnotatedString(
                        shareText,
                    ),
                )
                // After the toast the selection is set to null, so the same text is not copied
                // again unless it is selected anew.
                Toast.makeText(
                    context,
                    context.getString(R.string.text_copied_message),
                    0,
                ).show()
                (captured0 as MutableState<Any?>).value = null
                return Unit
            }

            14 -> {
                val state = captured1 as ReaderSuccess
                val onBack = captured3 as Function0<Any?>
                val showMenu = captured0 as MutableState<Boolean>
                val isDarkMode = captured2 as MutableState<Boolean>
                // Back presses are handled in priority order. An open menu is closed and nothing
                // else happens. Next, in static display mode with isDarkMode true, that flag is
                // cleared. Only otherwise is onBack called. For example, with the menu closed,
                // static mode and the flag true, the press clears the flag without leaving.
                if (showMenu.value) {
                    showMenu.value = false
                    return Unit
                }
                if (state.audioSettings.displayMode == PlayerDisplayMode.StaticBehavior && isDarkMode.value && !showMenu.value) {
                    isDarkMode.value = false
                } else {
                    onBack.invoke()
                }
                return Unit
            }

            else -> {
                (captured0 as MutableState<Boolean>).value = false
                // This branch is reached by kind 15 and by any kind without its own branch. The
                // pause flag is cleared before the scroll job is restarted with the scope and the
                // other two flags.
                BookReaderContents.restartScrollJob(
                    captured1 as CoroutineScope,
                    captured2 as MutableState<Boolean>,
                    captured3 as MutableState<Boolean>,
                )
                return Unit
            }
        }
    }
}
