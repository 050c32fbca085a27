/*
 * Builds a "go to" bottom sheet in Compose. The user picks a tab, then picks a number on a wheel
 * picker; tabs that carry a surah list instead take a surah first and then an ayeh within it.
 * ShortcutBottomSheet collects the view model's UI state and hands it to NewShortCut, which draws
 * Tabs and chooses between SurahContent and TabsContent depending on whether the selected
 * RangeOption has surahs. Selections travel back as callbacks into the view model, so the
 * composables here keep only small local state: the surah/ayeh page flag in SurahContent, and the
 * measured width and animated offset in Tabs. Navigation runs from an effect in
 * ShortcutBottomSheet keyed on the state's sheet height.
 */
package app.quran.range

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.content.IndexedItem
import app.result.Chapter
import app.result.Success
import app.designsystem.component.AppDivider
import effects.highlight
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import picker.WheelPicker
import scrollbar.ScrollbarLazyColumn
import scrollbar.ScrollbarSettings
import sheet.SheetTabContent
import app.fonts.bodyLarge
import app.fonts.displaySmall
import app.fonts.titleSmall

/**
 * Second page of the surah tab. Tapping the header calls resetSelectedItem, and SurahContent's
 * version of it also flips back to the surah list. Picker positions are shifted by
 * ayehRange.first, so the callback receives an ayeh number rather than a list position.
 */
@Composable
private fun AyehList(
    item: IndexedItem, scrollIndex: Int,
    ayehRange: IntRange,
    onSelectAyehChange: (Int) -> Unit,
    resetSelectedItem: () -> Unit,) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {


        // Header that leads back to the surah list
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = resetSelectedItem
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Icon(painterResource(R.drawable.ic_arrows_right), "", tint = ObronixTheme.colors.primary)
            Text(
                "انتخاب سوره",
                color = ObronixTheme.colors.primary,
                style = ObronixTheme.typography.bodyLarge
            )
        }


        // Passing true shows the dot between the surah name and the numbers, so the row reads as
        // name, dot, current ayeh, "از", then the range's last ayeh; for scrollIndex 3 and range
        // 1..7 that is name, dot, 3, "از", 7.
        InformationSection(item.name, scrollIndex, ayehRange, true)
        Box(modifier = Modifier.fillMaxWidth()) {
            // Highlight behind the centered picker row
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(ObronixTheme.shapes.medium)
                    .background(ObronixTheme.colors.pickerHighlight)
            )
            // The starting row is found by matching scrollIndex as a string against the mapped
            // labels. A scroll to index 2 in range 1..7 reports 1 + 2 = 3 to onSelectAyehChange.
            WheelPicker(
                modifier = Modifier.align(Alignment.Center).fillMaxWidth(),
                arrangedList = ayehRange.map { it.toString() },
                firstIndexState = scrollIndex.toString(),
                alignRight = true,
                pageSize = 5,
                scrolledItemChange = { index -> onSelectAyehChange(ayehRange.first + index) }
            )
        }
    }
}


/**
 * Lays out a title, an optional dot, the current number, the word "از" and the range's last value
 * in one row. Only the dot depends on enabled, and AnimatedVisibility fades it in and out. The
 * default of false hides it, which is how TabsContent uses it.
 */
@Composable
private fun InformationSection(value: String, scrollIndex: Int, ayehRange: IntRange, enabled: Boolean = false) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        Text(
            value,
            color = ObronixTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = ObronixTheme.typography.titleSmall
        )
        AnimatedVisibility(visible = enabled) {
            Box(
                modifier = Modifier
                    .size(4.dp)
                    .clip(CircleShape)
                    .background(ObronixTheme.colors.textPrimary)
            )
        }
        Text(
            scrollIndex.toString(),
            color = ObronixTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = ObronixTheme.typography.titleSmall
        )
        Text(
            "از",
            color = ObronixTheme.colors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            style = ObronixTheme.typography.titleSmall
        )
        Text(
            ayehRange.last.toString(),
            color = ObronixTheme.colors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            style = ObronixTheme.typography.titleSmall
        )
    }
}

/**
 * Stateless layout: every value and action comes in as a parameter, so the caller owns the tab,
 * item and surah selection. The tab row sits above a Box whose animateContentSize smooths the
 * height change when switching between the two kinds of tab content.
 */
@Composable
fun NewShortCut(
    selected: RangeOption,
    selectedTabIndex: Int,
    selectedItem: Int,
    tabs: List<RangeOption>,
    onTabChange: (RangeOption) -> Unit,
    onItemChange: (Int) -> Unit,
    onSelectSurah: (IndexedItem) -> Unit,
    onCloseClick: () -> Unit,
    onConfirmClick: () -> Unit,
    resetSelectedItem: () -> Unit
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {


        // Header
        Text(
            text = stringResource(R.string.label_go_to),
            modifier = Modifier.padding(start = 20.dp, top = 16.dp),
            color = ObronixTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = ObronixTheme.typography.displaySmall,
        )

        Tabs(
            tabs = tabs,
            selectedIndex = selectedTabIndex,
            onTabChange = onTabChange
        )


        // Content of the selected tab
        Box(modifier = Modifier.animateContentSize()) {
            SheetTabContent(null, selected.key) {
                // Copying into a local val lets surahs be smart-cast to non-null. A non-null surah
                // list selects the two-step surah/ayeh picker, and null selects the single number
                // picker of TabsContent.
                val surahs = selected.surahs
                if (surahs != null) {
                    SurahContent(
                        surah = selected.surah,
                        surahs = surahs,
                        scrollIndex = selectedItem,
                        range = selected.range,
                        onSelectSurah = onSelectSurah,
                        resetSelectedItem = resetSelectedItem,
                        onSelectAyehChange = onItemChange,
                        onConfirmClick = onConfirmClick,
                        onCancelClick = onCloseClick
                    )
                } else {
                    TabsContent(
                        selectedItem = selectedItem,
                        range = selected.range,
                        titleRes = selected.titleRes,
                        onItemChange = onItemChange,
                        onCloseClick = onCloseClick,
                        onConfirmClick = onConfirmClick
                    )
                }
            }
        }
    }
}

/**
 * Connects SurahViewModel to NewShortCut. uiState is collected as Compose state, so each new
 * emission recomposes the sheet with the latest selection. View model methods are passed directly
 * as callbacks.
 */
@Composable
fun ShortcutBottomSheet(
    viewModel: SurahViewModel,
    navigateToPage: ((Int, Int) -> Unit)?,
    navigateToSurah: (Int, Int) -> Unit,
    onDismiss: (() -> Unit)?
) {
    val uiState by viewModel.uiState.collectAsState()

    // The effect restarts each time sheetHeight changes. Each run passes both navigation callbacks
    // to handleNavigation, where navigateToPage may be null.
    LaunchedEffect(uiState.sheetHeight) {
        viewModel.handleNavigation(uiState.sheetHeight, navigateToPage, navigateToSurah)
    }

    AnimatedVisibility(visible = true) {
        // onDismiss is optional; when it is null, the close action does nothing.
        NewShortCut(
            selected = uiState.selected,
            selectedTabIndex = uiState.selectedTabIndex,
            selectedItem = uiState.selectedItem,
            tabs = uiState.tabs,
            onTabChange = viewModel::onTabChange,
            onItemChange = viewModel::onItemChange,
            onSelectSurah = viewModel::onSelectSurah,
            onCloseClick = { onDismiss?.invoke() },
            onConfirmClick = viewModel::onConfirm,
            resetSelectedItem = viewModel::resetSelectedItem
        )
    }
}

/**
 * Two-page picker for surah tabs: a surah list first, then an ayeh wheel for the chosen surah. The
 * page flag lives only in this composable's remembered state, so the view model never sees which
 * page is showing. Indicator dots and the button row below reflect the flag.
 */
@Composable
fun SurahContent(
    surah: IndexedItem?,
    surahs: Chapter,
    scrollIndex: Int,
    range: IntRange,
    onSelectSurah: (IndexedItem) -> Unit,
    resetSelectedItem: () -> Unit,
    onSelectAyehChange: (Int) -> Unit,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit
) {

    // true while the ayeh list is shown instead of the surah list
    val suratInitialIndex = remember {  mutableStateOf(false) }

    // The fixed 290dp height keeps the sheet from resizing while the two pages swap.
    AnimatedContent(
        targetState = suratInitialIndex,
        modifier = Modifier.height(290.dp),
        label = ""
    ) {
        // The ayeh page needs both the flag and a non-null surah. If the flag is set while surah
        // is null, the surah list is shown instead.
        if (suratInitialIndex.value && surah != null) {
            AyehList(
                surah, scrollIndex, range,
                onSelectAyehChange = onSelectAyehChange,
                resetSelectedItem = {
                    resetSelectedItem()
                    suratInitialIndex.value = false
                }
            )
        } else {
            // Selecting a surah first reports it to the caller and only then flips the flag. That
            // way the ayeh page is built with the new surah and its range once the parent
            // recomposes.
            SurahsList(
                surahs = surahs,
                item = surah,
                onSelectSurah = { selectedSurah ->
                    onSelectSurah(selectedSurah)
                    suratInitialIndex.value = true
                }
            )
        }
    }

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        // Page indicator dots
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {


            // The first dot is lit on the ayeh page and the second on the surah page, so exactly
            // one dot is highlighted at a time.
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(
                        if (suratInitialIndex.value) ObronixTheme.colors.indicatorSelected
                        else ObronixTheme.colors.indicatorUnselected
                    )
            )
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(
                        if (!suratInitialIndex.value) ObronixTheme.colors.indicatorSelected
                        else ObronixTheme.colors.indicatorUnselected
                    )
            )
        }

        // The cancel button is labelled "previous". On the ayeh page it only returns to the surah
        // list. On the surah page it calls onCancelClick, which ShortcutBottomSheet maps to
        // onDismiss. Confirm calls onConfirmClick on both pages.
        AnimatedContent(targetState = suratInitialIndex.value, label = "") { showAyehs ->
            ObronixConfirmationButtons(
                cancelLabelResId = R.string.previous,
                onConfirm = onConfirmClick,
                onCancel = {
                    if (showAyehs) suratInitialIndex.value = false else onCancelClick()
                }
            )
        }
    }


}

/**
 * One tappable list entry with no ripple. Tapping anywhere in the column, including its top
 * padding and divider, triggers onItemClick. enabled is passed to highlight to mark the selected
 * surah, and AppDivider separates consecutive entries.
 */
@Composable
fun SurahItem(enabled: Boolean = false, surahName: String, onItemClick: () -> Unit) {





    Column(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onItemClick
            )
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = surahName,
            modifier = Modifier.highlight(enabled),
            color = ObronixTheme.colors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            style = ObronixTheme.typography.titleSmall
            )
        AppDivider()
    }
}

/**
 * Lists surahs only when the Chapter result is Success; for any other result the LazyColumn stays
 * empty. rememberLazyListState uses its starting index only on first composition, so a later
 * change of item does not scroll the list again.
 */
@Composable
private fun SurahsList(
    surahs: Chapter,
    item: IndexedItem?,
    onSelectSurah: (IndexedItem) -> Unit

) {
    // Start scrolled to the selected surah; indexOf gives -1 when none is selected
    val listState = rememberLazyListState(
        if (surahs is Success) (surahs.value as List<*>).indexOf(item).coerceAtLeast(0) else 0
    )
    // fillMaxHeight(0.4f) limits the list to four tenths of the height it is given.
    Column(
        modifier = Modifier.padding(start = 16.dp).fillMaxHeight(0.4f),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            "انتخاب سوره",
            color = ObronixTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = ObronixTheme.typography.titleSmall
        )

        // The same listState drives both the scrollbar and the LazyColumn, so the scrollbar tracks
        // the list's scroll position.
        ScrollbarLazyColumn(
            listState,
            Modifier.fillMaxWidth(),
            ScrollbarSettings.copy(ScrollbarSettings.Default, Color.Transparent.value.toLong(), 4)
        ) {
            LazyColumn(state = listState) {
                if (surahs is Success) {
                    // enabled is true only for entries equal to item, so the selected surah is the
                    // one highlighted. Each click passes that entry's own IndexedItem up.
                    items(surahs.value as List<IndexedItem>) { surah ->
                        SurahItem(
                            enabled = surah == item,
                            surahName = surah.name,
                            onItemClick = { onSelectSurah(surah) }
                        )
                    }
                }
            }
        }

    }
}


/**
 * Segmented tab row with a sliding background indicator. Each tab takes an equal share of the
 * width. Tab clicks only report the RangeOption; the selected index comes back from the caller,
 * and changes to it drive the animation.
 */
@Composable
fun Tabs(
    tabs: List<RangeOption>,
    selectedIndex: Int,
    onTabChange: (RangeOption) -> Unit
) {
    // Width of one tab in pixels. It starts at 10f until layout measures the tabs. Each tab's
    // onSizeChanged overwrites it, and weight(1f) makes every tab the same width, so the last
    // value written is used.
    var tabWidth by remember { mutableStateOf(10f) }
    val indicatorOffset = remember { Animatable(0f) }

    // Slides the indicator under the selected tab
    LaunchedEffect(selectedIndex) {
        // The target is the tab index times one tab width; with tabs 300px wide, selecting index 2
        // slides the indicator to 600px. The effect is keyed only on selectedIndex, so a later
        // change in tabWidth does not move the indicator until the selection changes.
        indicatorOffset.animateTo(selectedIndex * tabWidth)
    }

    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(ObronixTheme.shapes.medium)
            .background(ObronixTheme.colors.tabBackground)
            .padding(4.dp)
    ) {
        // The indicator is drawn before the Row, which puts it behind the tab labels. Its offset
        // and width are stored in pixels and converted to dp with the current density.
        Box(
            modifier = Modifier
                .offset(x = with(LocalDensity.current) { indicatorOffset.value.toDp() })
                .width(with(LocalDensity.current) { tabWidth.toDp() })
                .height(32.dp)
                .clip(ObronixTheme.shapes.small)
                .background(ObronixTheme.colors.tabIndicator)
        )
        Row(modifier = Modifier.align(Alignment.Center).fillMaxWidth()) {
            tabs.forEach { tab ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                            onClick = { onTabChange(tab) }
                        )
                        .onSizeChanged { tabWidth = it.width.toFloat() }
                        .padding(vertical = 4.dp)
                ) {
                    Text(
                        stringResource(tab.titleRes),
                        modifier = Modifier.align(Alignment.Center),
                        color = ObronixTheme.colors.tabText,
                        fontWeight = FontWeight.SemiBold,
                        style = ObronixTheme.typography.titleSmall
                    )
                }
            }
        }
    }


}

/**
 * Single-step picker for tabs without a surah list: an information row, a number wheel, then the
 * buttons. The chosen value goes to onItemChange as soon as the wheel scrolls, and confirm only
 * triggers onConfirmClick.
 */
@Composable
fun TabsContent(
    selectedItem: Int,
    range: IntRange,
    titleRes: Int,
    onItemChange: (Int) -> Unit,
    onCloseClick: () -> Unit,
    onConfirmClick: () -> Unit
) {
    // enabled is left at its default, so no dot is shown between the title and the number.
    InformationSection(stringResource(titleRes), selectedItem, range)

    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // Highlight behind the centered picker row
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .height(48.dp)
                .clip(ObronixTheme.shapes.medium)
                .background(ObronixTheme.colors.pickerHighlight)
        )
        // Uses the same position-to-value mapping as the ayeh wheel: position 0 reports
        // range.first.
        WheelPicker(
            modifier = Modifier.align(Alignment.Center).fillMaxWidth(),
            arrangedList = range.map { it.toString() },
            firstIndexState = selectedItem.toString(),
            alignRight = true,
            pageSize = 5,
            scrolledItemChange = { index -> onItemChange(range.first + index) }
        )
    }

    // Confirmation section: Go and Previous buttons
    ObronixConfirmationButtons(
        modifier = Modifier.padding(horizontal = 16.dp),
        cancelLabelResId = R.string.previous,
        onConfirm = onConfirmClick,
        onCancel = onCloseClick
    )
}

/**
 * Row holding a cancel text button and a confirm button. hasChanges hides the cancel button and
 * enabled hides the confirm button; both default to true.
 */
@Composable
fun ObronixConfirmationButtons(
    modifier: Modifier = Modifier,
    cancelLabelResId: Int,
    hasChanges: Boolean = true,
    enabled: Boolean = true,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // The target is the constant 0.5f, so the cancel button stays at half opacity instead of
    // fading in over time.
    val alpha by animateFloatAsState(targetValue = 0.5f, label = "")

    Row(
        modifier = modifier.fillMaxWidth()
    ) {
        AnimatedVisibility(visible = hasChanges) {
            TextButton(onClick = onCancel, modifier = Modifier.alpha(alpha)) {
                Text(stringResource(cancelLabelResId))
            }
        }
        // The gap is shown only when both buttons are visible, so a lone button has no stray
        // spacing beside it.
        AnimatedVisibility(visible = hasChanges && enabled) {
            Spacer(modifier = Modifier.width(8.dp))
        }
        AnimatedVisibility(visible = enabled) {
            Button(onClick = onConfirm) {
                Text(stringResource(R.string.label_go))
            }
        }
    }
}
