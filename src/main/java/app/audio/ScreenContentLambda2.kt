/*
 * Draws one of several screen fragments from a single three-argument callable, picking the branch
 * by the kind value fixed at construction. The five captured values are cast to whatever types the
 * chosen branch expects. p2 is always the composer, p1 carries scaffold padding in the padded
 * branches, and p3, where read, is an Int of change flags. A branch may first decide whether to
 * compose or skip. It then builds or reuses remembered callbacks keyed on the captured inputs,
 * emits layout nodes and child components, and closes every group it opened. Trace markers bracket
 * each branch's body while tracing is active.
 */
package app.audio

import androidx.compose.foundation.layout.SizeModifiers
import androidx.compose.ui.platform.TestTags
import app.actions.NavigateAction
import app.actions.PairRouteNavigator
import app.actions.RouteNavigator
import app.content.CompassState
import app.content.SytaRoContent
import app.fonts.ColorSchemeLocal
import app.reader.MostUsedListItemsUiState
import app.result.Success
import app.screens.BookChaptersUiState
import app.settings.translators.ChooseTranslatorUiState
import app.tasks.ActionDispatcher
import components.ChapterComponents
import components.TabsLambda
import composition.ComposeNodes
import composition.ComposeTracing
import composition.MutableIntValue
import composition.MutableStateValue
import composition.RememberMarkers
import composition.StateValue
import composition.UiComposer
import app.fonts.ColorScheme as ThemeColors
import dispatch.DispatchLambda
import divider.DividerKt
import drawing.Backgrounds
import events.EventHandler
import favorite.ComposableSingletons
import font.FontWeights
import functions.ActionCallback
import functions.ComposeLambda3
import functions.MultiArgCallback
import functions.PairCallback
import functions.ValueCallback
import graphics.BasicShapes
import ir.obronix.android.R
import telralor.AssignStateAction
import telralor.TelralorScreenKt
import telralor.ResetStateAction
import telralor.StateSetterAction
import kotlin.jvm.internal.CompositionOutlines
import lambda.ComposableLambdas
import layout.Arrangements
import layout.ColumnLayout
import layout.FixedPadding
import layout.PaddingSpec
import layout.Paddings
import lazycontent.LazyContentLambda
import listitems.ListItemsScreenKt
import lists.LazyLists
import lists.ListSupport
import loading.LoadingViews
import material.AppBarActions
import material.DropdownMenus
import material.HostState
import material.TabRows
import material.Texts
import app.content.Telralor
import model.QiblaLocation
import node.NodeSetters
import resources.StringResources
import screenlambdas.BindingLambda
import screenlambdas.EventActionLambda
import screenlambdas.SelectionActionLambda
import screenlambdas.StateActionLambda
import screenlambdas.TabIndexLambda
import shapes.CornerShapes
import snapshots.ObservableList
import presentation.Alignments
import presentation.BaseModifier

/**
 * Holds five untyped captures plus a kind selector, and invoke casts them by position for that
 * kind, so each value must sit in the slot its branch reads. For kinds 1 and 3 the secondary
 * constructors arrange the slots. Every other kind must be built through this constructor with the
 * captures already in branch order. A value of the wrong type in a slot fails with a
 * ClassCastException only when invoke runs, not at construction.
 */
class ScreenContentLambda2(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val fifthCapture: Any?,
    val kind: Int,
) :
    ComposeLambda3 {

    /**
     * Argument order differs from the primary constructor. The callbacks go first and
     * selectedTelralor lands in the third slot, which is where branch 1 reads it.
     */
    constructor(
        selectedTelralor: MutableStateValue,
        onReviewProgress: ValueCallback,
        onEdit: ValueCallback,
        openRequest: MutableStateValue,
        deleteRequest: MutableStateValue,
    ) : this(onReviewProgress, onEdit, selectedTelralor, openRequest, deleteRequest, 1)

    /**
     * Builds a kind 3 instance. The dispatcher goes to the fifth slot, and selectionMode and
     * menuExpanded go to the third and fourth, matching the casts in branch 3. Passing these
     * arguments to the primary constructor in this order would put the dispatcher where branch 3
     * expects a MutableStateValue.
     */
    constructor(
        selectedItems: ObservableList,
        onDelete: ValueCallback,
        dispatcher: ActionDispatcher,
        selectionMode: MutableStateValue,
        menuExpanded: MutableStateValue,
    ) : this(selectedItems, onDelete, selectionMode, menuExpanded, dispatcher, 3)

    /**
     * Dispatches on kind and returns Unit in every branch. Branches 0 and 1 ignore p1 and p3 and
     * compose unconditionally. Branches 2 and above read p3 as an Int of flags and may skip their
     * body. Any kind outside 0 to 6, including a negative one, takes the final branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val eventHandler = firstCapture as EventHandler
                val eventsUiState = secondCapture as EventUiState
                val selectedEvent = thirdCapture as MutableStateValue
                val showAddEvent = fourthCapture as MutableStateValue
                val eventItemIndex = fifthCapture as MutableStateValue
                // Branch 0 shows the event reminder sheet for the selected event. It has no skip
                // check, so its whole body runs on every invocation.
                val composer = p2 as UiComposer
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventStart(
                        "ir.obronix.android.feature.home.banners.event.EventScreen.<anonymous>.<anonymous> (EventScreen.kt:173)",
                    )
                }
                // The cast requires selectedEvent to hold an EventSelection. Null or any other
                // value throws here, before the sheet is emitted.
                val itemIndex = (selectedEvent.value as EventSelection).index
                // The confirm action is rebuilt when the handler or the UI state instance changes,
                // or on the first pass while the slot still holds the EMPTY marker. Otherwise the
                // stored instance is reused, so the sheet receives the same callback object across
                // passes. Using or rather than || runs both change checks on every pass, so each
                // value is recorded even when the first check already reports a change.
                val invalid = composer.changed(eventHandler) or composer.changedInstance(eventsUiState)
                var confirmAction = composer.rememberedValue()
                val empty = RememberMarkers.EMPTY
                if (invalid || confirmAction === empty) {
                    confirmAction = EventActionLambda(eventHandler, eventsUiState, showAddEvent, eventItemIndex)
                    composer.updateRememberedValue(confirmAction)
                }
                val onConfirm = confirmAction as ActionCallback
                // The cancel action has no keys. It is built once, on the first pass, from
                // eventItemIndex and a kind number, and then kept for as long as this slot lives.
                var cancelAction = composer.rememberedValue()
                if (cancelAction === empty) {
                    cancelAction = StateActionLambda(eventItemIndex, 5)
                    composer.updateRememberedValue(cancelAction)
                }
                EventScreenKt.eventReminderBottomSheet(itemIndex, 48, composer, onConfirm, cancelAction as ActionCallback)
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventEnd()
                }
                return Unit
            }

            1 -> {
                // Branch 1 draws an options sheet: a title, a divider, and up to four option rows
                // for the selected telralor.
                val selectedTelralor = thirdCapture as MutableStateValue
                val onReviewProgress = firstCapture as ValueCallback
                val onEdit = secondCapture as ValueCallback
                val openRequest = fourthCapture as MutableStateValue
                val deleteRequest = fifthCapture as MutableStateValue
                val composer = p2 as UiComposer
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventStart(
                        "ir.obronix.android.feature.telralor.TelralorOverviewScreen.<anonymous>.<anonymous> (TelralorScreen.kt:995)",
                    )
                }
                // The background uses the theme accent color on a shape whose first two corners
                // are rounded by 16 and whose last two are 0, giving rounded top corners only.
                val sheetColor = ColorSchemeLocal.current(composer).accent
                val spacing = 16f
                val topShape = CornerShapes.rounded(spacing, spacing, 0.0f, 0.0f, 12)
                val modifier = BaseModifier.INSTANCE
                val sheetModifier = Backgrounds.background(modifier, sheetColor, topShape)
                // Column layout node
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                // Folds the 64-bit composite key hash into an Int by XORing the high half into the
                // low half. For example, 0x1_0000_0002 becomes 0x1_0000_0003 after the XOR and 3
                // after toInt.
                val keyHashLong = ComposeNodes.compositeKeyHash(composer)
                val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                val locals = composer.currentCompositionLocalMap()
                val materialized = StringResources.materializeModifier(composer, sheetModifier)
                val factory = NodeSetters.factory
                // Opens the column's node group. On the first composition a new node is created
                // from the factory, and later passes reuse the existing node and only update its
                // properties. Everything emitted before the matching end(true) becomes a child of
                // this column.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeNodes.setNodeProperty(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                ComposeNodes.setNodeProperty(composer, locals, NodeSetters.setLocals)
                val keyHashSetter = NodeSetters.setCompositeKeyHash
                // The key hash is written only when the node is new or the stored hash differs, so
                // an unchanged hash causes no update.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositionOutlines.setCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
                }
                ComposeNodes.setNodeProperty(composer, materialized, NodeSetters.setModifier)
                val title = StringResources.stringResource(R.string.options, composer)
                val titleStyle = ColorSchemeLocal.typography(composer).title
                Texts.TextComponent(
                    title, Paddings.paddingAll(modifier, spacing), 0L, 0L, FontWeights.bold, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, titleStyle, composer,
                    196656, 0, 65500,
                )
                // The divider is inset 16 horizontally, the same amount as the title's padding, so
                // both line up.
                DividerKt.DividerComponent(
                    Paddings.paddingHorizontal(modifier, spacing, 0.0f, 2),
                    1,
                    ColorSchemeLocal.current(composer).divider,
                    composer,
                    54,
                    0,
                )
                // With no telralor selected, only the title and divider appear. Both arms open a
                // replaceable group with distinct keys, and the single end(false) after the if
                // closes whichever one was opened, which keeps the groups balanced.
                val telralor = selectedTelralor.value as Telralor?
                if (telralor == null) {
                    composer.startReplaceableGroup(-1868050882)
                } else {
                    val completed = telralor.isCompleted
                    composer.startReplaceableGroup(-1868050881)
                    val openIcon = ColorSchemeLocal.iconPainter(R.drawable.ic_khatme_quran_24, 0, composer)
                    val openLabel = StringResources.stringResource(R.string.label_open_telralor, composer)
                    // Open and edit are disabled for a completed telralor. Review and delete stay
                    // enabled.
                    val editable = !completed
                    // Each option action is keyed on the telralor instance, and on its callback where
                    // it has one, so picking another telralor rebuilds the actions.
                    val openChanged = composer.changedInstance(telralor)
                    // The four option actions read remembered slots in sequence, so these calls
                    // must run in the same order on every pass. A conditional remember between
                    // them would shift the later actions into the wrong slots.
                    var openAction = composer.rememberedValue()
                    val empty = RememberMarkers.EMPTY
                    if (openChanged || openAction === empty) {
                        // Open and delete both use StateSetterAction with the same telralor and
                        // selection state. They differ in the target state and the kind number: 0
                        // for open, 1 for delete.
                        openAction = StateSetterAction(telralor, selectedTelralor, openRequest, 0)
                        composer.updateRememberedValue(openAction)
                    }
                    TelralorScreenKt.TelralorOption(openIcon, openLabel, openAction as ActionCallback, null, 0L, editable, composer, 0, 24)
                    val reviewIcon = ColorSchemeLocal.iconPainter(R.drawable.ic_chart_histogram, 0, composer)
                    val reviewLabel = StringResources.stringResource(R.string.review_progress, composer)
                    // Review depends on its callback as well as the telralor. A new
                    // onReviewProgress from the caller therefore replaces the stored action even
                    // while the same telralor stays selected.
                    val reviewChanged = composer.changed(onReviewProgress) or composer.changedInstance(telralor)
                    var reviewAction = composer.rememberedValue()
                    if (reviewChanged || reviewAction === empty) {
                        // Review and edit wrap the caller's callbacks in AssignStateAction, using
                        // kinds 2 and 3, together with the telralor and the selection state.
                        reviewAction = AssignStateAction(onReviewProgress, telralor, selectedTelralor, 2)
                        composer.updateRememberedValue(reviewAction)
                    }
                    TelralorScreenKt.TelralorOption(reviewIcon, reviewLabel, reviewAction as ActionCallback, null, 0L, false, composer, 0, 56)
                    val editIcon = ColorSchemeLocal.iconPainter(R.drawable.ic_edit, 0, composer)
                    val editLabel = StringResources.stringResource(R.string.telralor_edit_label, composer)
                    val editChanged = composer.changed(onEdit) or composer.changedInstance(telralor)
                    var editAction = composer.rememberedValue()
                    if (editChanged || editAction === empty) {
                        editAction = AssignStateAction(onEdit, telralor, selectedTelralor, 3)
                        composer.updateRememberedValue(editAction)
                    }
                    TelralorScreenKt.TelralorOption(editIcon, editLabel, editAction as ActionCallback, null, 0L, editable, composer, 0, 24)
                    val deleteIcon = ColorSchemeLocal.iconPainter(R.drawable.ic_delete, 0, composer)
                    val deleteLabel = StringResources.stringResource(R.string.delete, composer)
                    // Delete, like open, is keyed only on the telralor instance, because it wraps
                    // no caller callback.
                    val deleteChanged = composer.changedInstance(telralor)
                    var deleteAction = composer.rememberedValue()
                    if (deleteChanged || deleteAction === empty) {
                        deleteAction = StateSetterAction(telralor, selectedTelralor, deleteRequest, 1)
                        composer.updateRememberedValue(deleteAction)
                    }
                    // The delete row is the only one given an explicit color, the theme's error
                    // color. The other rows pass 0L in that position.
                    TelralorScreenKt.TelralorOption(
                        deleteIcon,
                        deleteLabel,
                        deleteAction as ActionCallback,
                        null,
                        ColorSchemeLocal.current(composer).error,
                        false,
                        composer,
                        0,
                        40,
                    )
                }
                // First closes the replaceable group opened in either arm above, then closes the
                // column node group. Reversing or dropping either call would leave the composition
                // unbalanced.
                composer.end(false)
                composer.end(true)
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventEnd()
                }
                return Unit
            }

            2 -> {
                // Branch 2 lays out the telralor report as a lazy column inside the scaffold
                // padding passed in p1.
                val reportItems = firstCapture as List<*>
                val telralor = secondCapture as Telralor
                val onAction = thirdCapture as PairCallback
                val dayIndex = fourthCapture as MutableIntValue
                val weekIndex = fifthCapture as MutableIntValue
                val paddingValues = p1 as PaddingSpec
                val composer = p2 as UiComposer
                var changedFlags = p3 as Int
                // When the caller left both padding bits (2 and 4) unset, the composer is asked
                // whether the padding changed, and the answer is recorded: 4 for changed, 2 for
                // unchanged. For example, p3 = 16 with unchanged padding becomes 18.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // The second argument is false only when the masked flags equal 18. Continuing the
                // example, 18 and 0x13 is 18, so skipping is allowed. With changed padding the
                // flags are 20, and 20 and 0x13 is 16, so the content recomposes.
                if (composer.shouldCompose(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart(
                            "ir.obronix.android.feature.telralor.TelralorReportScreen.<anonymous> (TelralorScreen.kt:1294)",
                        )
                    }
                    // The scaffold padding goes on the list's outer modifier. contentPadding,
                    // built from the horizontal 16 and vertical 12 values, sits inside the
                    // scrolling area, and the items are spaced 12 apart.
                    val listModifier = Paddings.paddingInsets(BaseModifier.INSTANCE, paddingValues)
                    val horizontal = 16f
                    val vertical = 12f
                    val contentPadding = FixedPadding(horizontal, vertical, horizontal, vertical)
                    val spacing = Arrangements.spacedBy(vertical)
                    // The lazy content is rebuilt when the report list, telralor or callback changes.
                    // dayIndex and weekIndex are state holders and read inside, so they are not
                    // compared here.
                    val invalid = composer.changedInstance(reportItems) or composer.changedInstance(telralor) or composer.changed(onAction)
                    var content = composer.rememberedValue()
                    if (invalid || content === RememberMarkers.EMPTY) {
                        // Kind 4 of LazyContentLambda receives the report list, the telralor, the
                        // callback and both index holders, in the order the capture slots hold
                        // them.
                        val lambda = LazyContentLambda(reportItems, telralor, onAction, dayIndex, weekIndex, 4)
                        composer.updateRememberedValue(lambda)
                        content = lambda
                    }
                    LazyLists.LazyColumnComponent(
                        listModifier, null, contentPadding, spacing, null, null, false, null,
                        content as ValueCallback, composer, 24960, 490,
                    )
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previously emitted list in place without re-running any
                    // of this branch.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                // Branch 3 fills the favorite list's app bar actions. While items are selected it
                // shows a single delete action, and otherwise it shows search, a menu button and a
                // dropdown menu.
                val selectedItems = firstCapture as ObservableList
                val onDelete = secondCapture as ValueCallback
                val dispatcher = fifthCapture as ActionDispatcher
                val selectionMode = thirdCapture as MutableStateValue
                val menuExpanded = fourthCapture as MutableStateValue
                val composer = p2 as UiComposer
                val changedFlags = p3 as Int
                // Unlike the padded branches, p3 is used exactly as given, since there is no
                // padding parameter to check. For example, p3 = 16 gives 16 and 0x11 = 16, so the
                // second argument is false, while p3 = 17 gives 17 and the argument is true.
                if (composer.shouldCompose(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart(
                            "ir.obronix.android.feature.list.favorite.FavoriteListScreen.<anonymous>.<anonymous>.<anonymous> (FavoriteListScreen.kt:118)",
                        )
                    }
                    val selecting = selectionMode.value as Boolean
                    val empty = RememberMarkers.EMPTY
                    // The delete action needs selection mode on and at least one selected item.
                    // Selection mode with an empty selection falls through to the normal search
                    // and menu actions.
                    if (selecting && !selectedItems.isEmpty()) {
                        composer.startReplaceableGroup(-1405958645)
                        val deleteChanged = composer.changed(onDelete)
                        var deleteAction = composer.rememberedValue()
                        if (deleteChanged || deleteAction === empty) {
                            // The delete action is rebuilt only when onDelete changes.
                            // selectedItems and selectionMode are not compared because they are
                            // the holders this instance captured at construction.
                            deleteAction = SelectionActionLambda(onDelete, selectedItems, selectionMode, 15)
                            composer.updateRememberedValue(deleteAction)
                        }
                        AppBarActions.appBarAction(deleteAction as ActionCallback, null, false, ComposableSingletons.lambda1, composer, 24576, 14)
                        composer.end(false)
                    } else {
                        composer.startReplaceableGroup(-1405231416)
                        val dispatcherChanged = composer.changed(dispatcher)
                        var searchAction = composer.rememberedValue()
                        if (dispatcherChanged || searchAction === empty) {
                            // The search action wraps the dispatcher with kind 22 and is rebuilt
                            // whenever a different dispatcher arrives.
                            searchAction = DispatchLambda(22, dispatcher)
                            composer.updateRememberedValue(searchAction)
                        }
                        AppBarActions.appBarAction(searchAction as ActionCallback, null, false, ComposableSingletons.lambda2, composer, 24576, 14)
                        var openMenu = composer.rememberedValue()
                        // openMenu and dismissAction are ResetStateAction kinds 8 and 9 on
                        // menuExpanded. Neither has keys, so each is built once and then kept.
                        if (openMenu === empty) {
                            openMenu = ResetStateAction(menuExpanded, 8)
                            composer.updateRememberedValue(openMenu)
                        }
                        AppBarActions.appBarAction(openMenu as ActionCallback, null, false, ComposableSingletons.lambda3, composer, 24582, 14)
                        val menuModifier = SizeModifiers.widthIn(BaseModifier.INSTANCE, 130f, 0.0f, 2)
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(
                                "ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)",
                            )
                        }
                        // Reads the theme colors from the LocalColorScheme composition local. The
                        // cast assumes that local provides an app.fonts.ColorScheme.
                        val colors = composer.consume(ColorSchemeLocal.LocalColorScheme) as ThemeColors
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd()
                        }
                        // The dropdown combines a width bound of 130 with an accent-colored
                        // background on a plain rectangle.
                        val menuBackground = Backgrounds.background(menuModifier, colors.accent, BasicShapes.rectangle)
                        val expanded = menuExpanded.value as Boolean
                        var dismissAction = composer.rememberedValue()
                        if (dismissAction === empty) {
                            dismissAction = ResetStateAction(menuExpanded, 9)
                            composer.updateRememberedValue(dismissAction)
                        }
                        // The dropdown's items come from a FavoriteMenuLambda, built with the
                        // selection list and both state holders and wrapped by
                        // rememberComposableLambda under a fixed key. expanded is read from
                        // menuExpanded on each pass.
                        DropdownMenus.dropdownMenu(
                            expanded, dismissAction as ActionCallback, menuBackground, 0L, null, null,
                            ComposableLambdas.rememberComposableLambda(
                                43581699,
                                FavoriteMenuLambda(selectedItems, menuExpanded, selectionMode, 7),
                                composer,
                            ),
                            composer,
                            1572912,
                        )
                        // Closes this arm's replaceable group after the dropdown. The delete arm
                        // closes its own group before reaching the shared trace end.
                        composer.end(false)
                    }
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                // Branch 4 shows the most used list items inside a full-size column.
                val uiState = firstCapture as MostUsedListItemsUiState
                val dispatcher = secondCapture as ActionDispatcher
                val onItemClick = thirdCapture as RouteNavigator
                val onFavoriteClick = fourthCapture as PairRouteNavigator
                val onActionSelected = fifthCapture as ValueCallback
                val innerPadding = p1 as PaddingSpec
                val composer = p2 as UiComposer
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(innerPadding)) 4 else 2)
                }
                if (composer.shouldCompose(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart(
                            "ir.obronix.android.feature.list.items.MostUsedListItemsScreen.<anonymous> (MostUsedListItemsScreen.kt:85)",
                        )
                    }
                    // The modifier chain applies, in order: fill max size, the book:content test
                    // tag, the inner padding, insets consumption for the same padding, and finally
                    // 16 of padding on all sides. The items therefore sit 16 inside the scaffold
                    // padding.
                    val columnModifier = Paddings.paddingAll(
                        Paddings.consumeInsets(
                            Paddings.paddingInsets(TestTags.testTag(SizeModifiers.FILL_MAX_SIZE, "book:content"), innerPadding),
                            innerPadding,
                        ),
                        16f,
                    )
                    // Column layout node
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    // Node setup follows the same steps as the column in branch 1: key hash
                    // folding, locals, materialized modifier, and then node creation or reuse.
                    val keyHashLong = ComposeNodes.compositeKeyHash(composer)
                    val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = StringResources.materializeModifier(composer, columnModifier)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.setNodeProperty(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                    ComposeNodes.setNodeProperty(composer, locals, NodeSetters.setLocals)
                    val keyHashSetter = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositionOutlines.setCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
                    }
                    ComposeNodes.setNodeProperty(composer, materialized, NodeSetters.setModifier)
                    // Only uiState.items is passed down from the UI state. The dispatcher and
                    // callbacks go through as received, and nothing is remembered in this branch.
                    ListItemsScreenKt.ListItemsContent(uiState.items, dispatcher, onItemClick, onFavoriteClick, onActionSelected, composer, 0)
                    // Closes the column node opened above. This branch opens no replaceable group,
                    // so nothing else needs closing.
                    composer.end(true)
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                // Branch 5 lists the translators in a lazy column that fills the screen.
                val uiState = firstCapture as ChooseTranslatorUiState
                val onTranslatorSelected = secondCapture as ValueCallback
                val onTranslatorDownload = thirdCapture as ValueCallback
                val onTranslatorDelete = fourthCapture as ValueCallback
                val onDownloadCancel = fifthCapture as ValueCallback
                val innerPadding = p1 as PaddingSpec
                val composer = p2 as UiComposer
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(innerPadding)) 4 else 2)
                }
                if (composer.shouldCompose(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart(
                            "ir.obronix.android.feature.settings.translators.ChooseTranslatorScreen.<anonymous> (ChooseTranslatorScreen.kt:102)",
                        )
                    }
                    // Insets from innerPadding are consumed, but no padding is added to the list
                    // itself, unlike branches 2, 4 and 6.
                    val listModifier = Paddings.consumeInsets(
                        TestTags.testTag(SizeModifiers.FILL_MAX_SIZE, "choose-translator"),
                        innerPadding,
                    )
                    // The lazy content is keyed on the UI state instance and all four callbacks.
                    // Any change among them rebuilds LazyContentLambda kind 7, and an unchanged
                    // set reuses the stored one.
                    val invalid = composer.changedInstance(uiState) or composer.changed(onTranslatorSelected) or
                        composer.changed(onTranslatorDownload) or composer.changed(onTranslatorDelete) or
                        composer.changed(onDownloadCancel)
                    var content = composer.rememberedValue()
                    if (invalid || content === RememberMarkers.EMPTY) {
                        val lambda = LazyContentLambda(
                            uiState,
                            onTranslatorSelected,
                            onTranslatorDownload,
                            onTranslatorDelete,
                            onDownloadCancel,
                            7,
                        )
                        composer.updateRememberedValue(lambda)
                        content = lambda
                    }
                    LazyLists.LazyColumnComponent(
                        listModifier, null, null, null, null, null, false, null,
                        content as ValueCallback, composer, 0, 510,
                    )
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                // Branch 6 shows the chapter list once the book state is Success. For any other
                // state it shows a full-size loading indicator with the chapter_loading text.
                val uiState = firstCapture as BookChaptersUiState
                val onContinueReading = secondCapture as PairCallback
                val onChapterClick = thirdCapture as PairCallback
                val onChapterAction = fourthCapture as MultiArgCallback
                val onChapterOpen = fifthCapture as ValueCallback
                val innerPadding = p1 as PaddingSpec
                val composer = p2 as UiComposer
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(innerPadding)) 4 else 2)
                }
                if (composer.shouldCompose(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart(
                            "ir.obronix.android.feature.book.chapters.BookChaptersScreen.<anonymous> (BookChaptersScreen.kt:180)",
                        )
                    }
                    // Both arms open a replaceable group with distinct keys. The Success arm
                    // closes its group only after closing the column node, and the loading arm
                    // closes its group right after the indicator.
                    if (uiState.state is Success) {
                        composer.startReplaceableGroup(-868150477)
                        val columnModifier = Paddings.consumeInsets(
                            Paddings.paddingInsets(TestTags.testTag(SizeModifiers.FILL_MAX_SIZE, "book:chapter"), innerPadding),
                            innerPadding,
                        )
                        // Column layout node
                        val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                        val keyHashLong = ComposeNodes.compositeKeyHash(composer)
                        val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                        val locals = composer.currentCompositionLocalMap()
                        val materialized = StringResources.materializeModifier(composer, columnModifier)
                        val factory = NodeSetters.factory
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposeNodes.setNodeProperty(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                        ComposeNodes.setNodeProperty(composer, locals, NodeSetters.setLocals)
                        val keyHashSetter = NodeSetters.setCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            CompositionOutlines.setCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
                        }
                        ComposeNodes.setNodeProperty(composer, materialized, NodeSetters.setModifier)
                        val isBookTwo = uiState.isBookTwo
                        val empty = RememberMarkers.EMPTY
                        val modifier = BaseModifier.INSTANCE
                        // The header is only shown when isBookTwo is false
                        if (!isBookTwo) {
                            composer.startReplaceableGroup(-1573813554)
                            val headerSpacing = 16f
                            // The header spans the full width, with 16 of horizontal padding plus
                            // one further 16 passed to paddingSides.
                            val headerModifier = SizeModifiers.fillMaxWidth(
                                Paddings.paddingSides(
                                    Paddings.paddingHorizontal(modifier, headerSpacing, 0.0f, 2),
                                    0.0f, headerSpacing, 0.0f, 0.0f, 13,
                                ),
                                1.0f,
                            )
                            val headerChanged = composer.changed(onContinueReading) or composer.changedInstance(uiState)
                            var headerAction = composer.rememberedValue()
                            if (headerChanged || headerAction === empty) {
                                // The header action binds onContinueReading to the current
                                // uiState, so it is rebuilt when either of them changes.
                                headerAction = BindingLambda(24, onContinueReading, uiState)
                                composer.updateRememberedValue(headerAction)
                            }
                            ChapterComponents.ChapterHeader(headerModifier, headerAction as ActionCallback, composer, 6, 0)
                        } else {
                            composer.startReplaceableGroup(-1582189506)
                        }
                        // Closes whichever header group was opened. When isBookTwo is true that
                        // group is empty, and the list comes first in the column.
                        composer.end(false)
                        val listModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                        val listSpacing = 16f
                        val contentPadding = FixedPadding(listSpacing, listSpacing, listSpacing, listSpacing)
                        // The chapter list is keyed on the UI state instance and the three chapter
                        // callbacks. onContinueReading is left out because only the header uses
                        // it.
                        val invalid = composer.changedInstance(uiState) or composer.changed(onChapterClick) or
                            composer.changed(onChapterAction) or composer.changed(onChapterOpen)
                        var content = composer.rememberedValue()
                        if (invalid || content === empty) {
                            val lambda = ChapterListLambda(uiState, onChapterClick, onChapterAction, onChapterOpen, 6)
                            composer.updateRememberedValue(lambda)
                            content = lambda
                        }
                        LazyLists.LazyColumnComponent(
                            listModifier, null, contentPadding, null, null, null, false, null,
                            content as ValueCallback, composer, 390, 506,
                        )
                        // Closing order matters: first the column node, then the Success group
                        // that encloses it.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceableGroup(-864792371)
                        LoadingViews.loadingIndicator(
                            SizeModifiers.FILL_MAX_SIZE, 0L, 0.0f,
                            StringResources.stringResource(R.string.chapter_loading, composer), composer, 6, 6,
                        )
                        composer.end(false)
                    }
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // The final branch draws the qibla screen: a two-tab row above either the direct
                // compass view or the map.
                val compassHostState = firstCapture as HostState
                val navigateAction = secondCapture as NavigateAction
                val mapHostState = thirdCapture as HostState
                val locationState = fourthCapture as StateValue
                val compassState = fifthCapture as StateValue
                val innerPadding = p1 as PaddingSpec
                val composer = p2 as UiComposer
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(innerPadding)) 4 else 2)
                }
                if (composer.shouldCompose(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart(
                            "ir.obronix.android.qibla_finder.SytaRoScreen.<anonymous>.<anonymous>.<anonymous> (SytaRoScreen.kt:260)",
                        )
                    }
                    // The titles are listed direct first and map second, so tab index 0 is the
                    // direct view and index 1 is the map, matching the checks below.
                    val tabTitles = ListSupport.listOf(
                        arrayOf(
                            StringResources.stringResource(R.string.qibla_direct, composer),
                            StringResources.stringResource(R.string.qibla_map, composer),
                        ),
                    )
                    // The selected tab starts at 0 and lives in a remembered MutableIntValue with
                    // no keys, so it survives recomposition. The tab row's lambdas and the content
                    // switch below all read this one holder.
                    var tabState = composer.rememberedValue()
                    if (tabState === RememberMarkers.EMPTY) {
                        tabState = MutableIntValue(0)
                        composer.updateRememberedValue(tabState)
                    }
                    val selectedTab = tabState as MutableIntValue
                    // Column layout node
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHashLong = ComposeNodes.compositeKeyHash(composer)
                    val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = StringResources.materializeModifier(composer, BaseModifier.INSTANCE)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.setNodeProperty(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                    ComposeNodes.setNodeProperty(composer, locals, NodeSetters.setLocals)
                    val keyHashSetter = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositionOutlines.setCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
                    }
                    ComposeNodes.setNodeProperty(composer, materialized, NodeSetters.setModifier)
                    // The index is read here for the tab row and read again after it, so the
                    // content switch uses the value current at that later point.
                    val tabIndex = selectedTab.intValue()
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart(
                            "ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)",
                        )
                    }
                    val colorsLocal = ColorSchemeLocal.LocalColorScheme
                    // The theme is consumed twice: once for the accent container color and once
                    // for the onAccent content color.
                    val colors = composer.consume(colorsLocal) as ThemeColors
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd()
                    }
                    val containerColor = colors.accent
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart(
                            "ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)",
                        )
                    }
                    val contentColors = composer.consume(colorsLocal) as ThemeColors
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd()
                    }
                    // Both composable lambdas share selectedTab. TabIndexLambda receives it with
                    // kind 15, and TabsLambda receives the titles and selectedTab with kind 5,
                    // each under a fixed key.
                    TabRows.tabRow(
                        tabIndex, null, containerColor, contentColors.onAccent,
                        ComposableLambdas.rememberComposableLambda(-1301843796, TabIndexLambda(15, selectedTab), composer),
                        null,
                        ComposableLambdas.rememberComposableLambda(55049900, TabsLambda(5, tabTitles, selectedTab), composer),
                        composer, 1597440, 34,
                    )
                    val currentTab = selectedTab.intValue()
                    // Index 0 shows the direct view and 1 shows the map. Any other value opens an
                    // empty group, so an out-of-range index draws only the tab row.
                    if (currentTab != 0) {
                        if (currentTab != 1) {
                            composer.startReplaceableGroup(-480080034)
                        } else {
                            composer.startReplaceableGroup(816286676)
                            SytaRoContent.QiblaMap(0, composer)
                        }
                        composer.end(false)
                    } else {
                        composer.startReplaceableGroup(816272307)
                        // The casts require both state values to be non-null, of types
                        // QiblaLocation and CompassState, or they throw. The last argument shifts
                        // the padding flag bits up three places and merges them with fixed bits.
                        // For example, flags 4 become 32 after the shift and mask, so 0x40220 is
                        // passed.
                        SytaRoContent.QiblaDirect(
                            locationState.value as QiblaLocation,
                            innerPadding,
                            compassHostState,
                            navigateAction,
                            compassState.value as CompassState,
                            mapHostState,
                            composer,
                            ((changedFlags shl 3) and 0x70) or 0x40200,
                        )
                        composer.end(false)
                    }
                    // Closes the column node. Each tab arm has already closed its own replaceable
                    // group.
                    composer.end(true)
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
