/*
 * Builds the sound-settings bottom sheet in Compose. A stateful entry point collects settings from
 * ChapterViewModel, loads them once, and passes the state plus callbacks to a stateless sheet that
 * lays out one section per setting. The sections only draw the values they are given and report
 * user choices through lambdas; none keeps its own selection, so a change appears only after the
 * caller feeds updated state back in. Most sections emit their children with no wrapper and rely
 * on the sheet's scrolling Column to stack them. Whether chapterId is null decides which sections
 * appear and which titles they use.
 */
package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.content.BookReciter
import app.content.DetailHolder
import app.content.BookTranslator
import app.content.ItemType
import app.content.PlayerDisplayMode
import app.content.QuranAudioType
import ir.obronix.android.core.model.QuranReciter
import app.content.ReciteSettings2
import app.fonts.bodyLarge
import app.fonts.bodyMedium
import app.fonts.bodySmall
import app.fonts.displayMedium
import app.fonts.titleSmall

/**
 * Shows a title, one radio button per display mode, and a description of the currently selected
 * mode, all wrapped in its own Column.
 */
@Composable
fun ChoosePlayerBehavior(
    title: String,
    selected: PlayerDisplayMode,
    onItemSelected: (PlayerDisplayMode) -> Unit
) {
    Column {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(start = 16.dp, end = 16.dp),
            color = ObronixTheme.colors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            style = ObronixTheme.typography.titleSmall
        )
        // The buttons are 30dp apart with 12dp content padding, so the row can scroll sideways
        // when the modes do not fit.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 12.dp),
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(30.dp)
        ) {
            // Buttons follow the enum's declaration order and carry no labels, so only position
            // tells them apart. A click reports the mode and leaves `selected` unchanged until the
            // caller recomposes with the new value.
            items(PlayerDisplayMode.entries) { mode ->
                RadioButton(
                    selected = mode == selected,
                    onClick = { onItemSelected(mode) }
                )
            }
        }
        // This `when` is an expression with no else branch, so it covers every PlayerDisplayMode
        // entry, and adding an entry stops compilation until it is handled here. Static and
        // StaticBehavior share one description.
        val description = when (selected) {
            PlayerDisplayMode.Floating -> stringResource(id = R.string.floating_player_description)
            PlayerDisplayMode.Static, PlayerDisplayMode.StaticBehavior -> stringResource(id = R.string.static_player_description)
        }
        Text(
            text = description,
            modifier = Modifier.padding(start = 16.dp),
            color = ObronixTheme.colors.textSecondary,
            fontSize = 12.sp,
            style = ObronixTheme.typography.bodyLarge
        )
    }
}

/**
 * Draws a header and a tappable row showing the current reciter's image and name. Its text
 * switches between reciter wording and audio wording depending on isReciterSelected.
 */
@Composable
fun ChooseReciterSection(
    reciter: DetailHolder?,
    isReciterSelected: Boolean,
    onSelectReciter: () -> Unit
) {
    // The header reads label_reciter when isReciterSelected is true and label_audio otherwise. The
    // caller passes true only when the sheet has no chapterId.
    Text(
        text = stringResource(
            id = if (isReciterSelected) R.string.label_reciter else R.string.label_audio
        ),
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth(1f),
        color = ObronixTheme.colors.textPrimary,
        fontWeight = FontWeight.SemiBold,
        style = ObronixTheme.typography.titleSmall
    )
    // clickable comes before padding, so the 12dp padding is part of the tap target. `indication =
    // null` removes the press ripple, and that clickable overload takes the remembered interaction
    // source.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onSelectReciter
            )
            .padding(start = 12.dp, top = 12.dp, end = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // When no reciter is set, both the image model and the name fall back to null and
            // empty values, and the row still lays out at full size.
            AsyncImage(
                model = reciter?.getDetail()?.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(42.dp)
                    .clip(CircleShape)
                    .border(1.dp, ObronixTheme.colors.border, CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(5.dp))
            Column {
                Text(
                    text = reciter?.getDetail()?.reciterName ?: "",
                    color = ObronixTheme.colors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    style = ObronixTheme.typography.bodySmall
                )
                if (reciter != null) {
                    // The type check smart-casts reciter so `type` can be read. Other DetailHolder
                    // kinds get only the name line, with no subtitle or spacer.
                    if (reciter is QuranReciter) {
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(
                            text = stringResource(
                                id = when (reciter.type) {
                                    ItemType.TARTEEL -> R.string.label_tarteel
                                    ItemType.TAJWID -> R.string.label_tajwid
                                }
                            ),
                            color = ObronixTheme.colors.textTertiary,
                            style = ObronixTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
        // The trailing action text mirrors the header choice: label_select_reciter with reciter
        // wording, otherwise label_choose_audio.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(
                    id = if (isReciterSelected) R.string.label_select_reciter else R.string.label_choose_audio
                ),
                color = ObronixTheme.colors.textPrimary,
                fontWeight = FontWeight.Normal,
                style = ObronixTheme.typography.bodySmall
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_arrows_left),
                contentDescription = "",
                tint = ObronixTheme.colors.textPrimary
            )
        }
    }
}

/**
 * Shows a title over a row of radio buttons, one per ReciteSettings2 entry. The sheet uses it for
 * both line repetition and surah repetition.
 */
@Composable
fun ChooseRepetitionSection(
    title: String,
    selected: ReciteSettings2,
    onItemSelected: (ReciteSettings2) -> Unit
) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = ObronixTheme.colors.textPrimary,
        fontWeight = FontWeight.SemiBold,
        style = ObronixTheme.typography.titleSmall
    )
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The buttons are spaced only 4dp apart, which is tighter than the other rows. The
        // selection is compared by equality and reported back without being stored.
        items(ReciteSettings2.entries) { item ->
            RadioButton(
                selected = item == selected,
                onClick = { onItemSelected(item) }
            )
        }
    }
}

/**
 * Draws the translation header and a tappable row with the current translator's name, plus an
 * optional audio-translator line, leading to the translator picker.
 */
@Composable
fun ChooseTranslationSection(
    onNavigationToChooseTranslator: () -> Unit,
    translator: BookTranslator?
) {
    Text(
        text = stringResource(id = R.string.label_translation),
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth(1f),
        color = ObronixTheme.colors.textPrimary,
        fontWeight = FontWeight.SemiBold,
        style = ObronixTheme.typography.titleSmall
    )
    // Here padding comes before clickable, so the 12dp margins lie outside the tap target. The
    // reciter row does the opposite.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 12.dp, end = 12.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onNavigationToChooseTranslator
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The string resource is formatted with the translator's name. It gets an empty
            // argument when no translator is set, so the label still renders.
            Text(
                text = stringResource(
                    id = R.string.label_select_translation_farsi,
                    translator?.name ?: ""
                ),
                color = ObronixTheme.colors.textPrimary,
                fontWeight = FontWeight.SemiBold,
                style = ObronixTheme.typography.bodySmall
            )
            // This second line appears only when the translator has a non-null nameReciter, and it
            // is formatted with that name.
            translator?.nameReciter?.let { nameReciter ->
                Text(
                    text = stringResource(
                        id = R.string.label_audio_translator,
                        nameReciter
                    ),
                    color = ObronixTheme.colors.textTertiary,
                    textAlign = TextAlign.Start,
                    style = ObronixTheme.typography.bodySmall
                )
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(id = R.string.label_select_translation),
                color = ObronixTheme.colors.textPrimary,
                fontWeight = FontWeight.Normal,
                style = ObronixTheme.typography.bodySmall
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_arrows_left),
                contentDescription = "",
                tint = ObronixTheme.colors.textPrimary
            )
        }
    }
}

/**
 * Shows the audio-type header with an optional "new" badge, then one radio button per
 * QuranAudioType entry.
 */
@Composable
fun ChooseTypeQuranAudioSection(
    type: QuranAudioType?,
    isNew: Boolean,
    onSelectTypeAudio: (QuranAudioType?) -> Unit,
    onSaveShowFeatureTypeQuranAudio: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.label_type_audio),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = ObronixTheme.colors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            style = ObronixTheme.typography.titleSmall
        )
        // The badge is clipped to the small theme shape before the rectangular background is
        // drawn, so the visible fill takes the rounded shape.
        if (isNew) {
            Text(
                text = stringResource(id = R.string.label_new),
                modifier = Modifier
                    .clip(ObronixTheme.shapes.small)
                    .background(color = ObronixTheme.colors.accent, shape = RectangleShape)
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                color = ObronixTheme.colors.onAccent,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = ObronixTheme.typography.bodyMedium
            )
            // This call runs in the composition body, so it fires on every composition of this
            // branch while isNew stays true, not just once.
            onSaveShowFeatureTypeQuranAudio()
        }
    }
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(30.dp)
    ) {
        // A null `type` leaves every button unselected. Clicks always pass a non-null entry, even
        // though the callback accepts null.
        items(QuranAudioType.entries) { item ->
            RadioButton(
                selected = item == type,
                onClick = { onSelectTypeAudio(item) }
            )
        }
    }
}

/**
 * A bordered, transparent surface whose text reports taps to the translator picker. Because
 * clickable sits on the Text, only the text and its 12dp padding respond, not the whole surface.
 */
@Composable
fun ErrorSelectTypeQuranAudio(
    onNavigationToChooseTranslator: () -> Unit
) {
    Surface(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth(),
        shape = ObronixTheme.shapes.medium,
        color = Color.Transparent,
        border = BorderStroke(1.dp, ObronixTheme.colors.border)
    ) {
        Text(
            text = "",
            modifier = Modifier
                .clickable(onClick = onNavigationToChooseTranslator)
                .padding(12.dp),
            style = ObronixTheme.typography.bodyMedium
        )
    }
}

/**
 * This stateless sheet turns a QiraatSettingUiState into the ordered list of sections and routes
 * each section's events to the matching callback. It forwards the whole state wherever navigation
 * needs it.
 */
@Composable
fun SoundSettingBottomSheet(
    state: QiraatSettingUiState?,
    onReciterChanged: (BookReciter) -> Unit,
    onNavigateToChooseReciter: (QiraatSettingUiState) -> Unit,
    onNavigationToChooseTranslator: (QiraatSettingUiState, Boolean) -> Unit,
    onLineRepetitionChanged: (ReciteSettings2) -> Unit,
    onSurahRepetitionChanged: (ReciteSettings2) -> Unit,
    onPlayerDisplayAction: (PlayerDisplayMode) -> Unit,
    onCloseIconClick: () -> Unit,
    onSelectTypeQuranAudio: (QuranAudioType?) -> Unit,
    onSaveShowFeatureTypeQuranAudio: () -> Unit
) {
    // A null state renders nothing at all, so the sheet stays empty until settings have loaded.
    if (state != null) {
        // A chapter's own audio (the sheet opened for a chapter) in place of the Quran's recitation.
        val audioId = state.chapterId
        // showView carries the flags for the "new" badge and the translator error, read in the
        // audio-type block below.
        val quranAudioTypeState = state.showView
        Column(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box overlays a centered title with the close button, which sits at the Box's
            // default top-start position, so the title stays centered whatever the button's width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.label_sound_setting),
                    modifier = Modifier.align(Alignment.Center),
                    color = ObronixTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = ObronixTheme.typography.displayMedium
                )
                // Closing is left entirely to the caller; the sheet has no visibility state of its
                // own.
                IconButton(onClick = onCloseIconClick) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = null
                    )
                }
            }
            Divider(
                modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                color = ObronixTheme.colors.divider
            )
            // An audio selection hides the audio type, translation and line repetition choices
            if (audioId == null) {
                // Badge visibility comes from showView, while the current type comes from the
                // state itself.
                ChooseTypeQuranAudioSection(
                    type = state.typeQuranAudio,
                    isNew = quranAudioTypeState.isShowLabelNewFeatureTypeAudioQuran,
                    onSelectTypeAudio = onSelectTypeQuranAudio,
                    onSaveShowFeatureTypeQuranAudio = onSaveShowFeatureTypeQuranAudio
                )
                // The error box appears only with no chapterId and the error flag set. Its tap
                // passes true to the translator navigation, while the translation row passes
                // false.
                if (quranAudioTypeState.isShowErrorTranslator) {
                    ErrorSelectTypeQuranAudio(
                        onNavigationToChooseTranslator = { onNavigationToChooseTranslator(state, true) }
                    )
                }
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                    color = ObronixTheme.colors.divider
                )
            }
            // Worked case: with chapterId 5, isReciterSelected is false, so the header reads
            // label_audio and the action reads label_choose_audio. With chapterId null, the
            // reciter labels are used.
            ChooseReciterSection(
                reciter = state.reciter,
                isReciterSelected = audioId == null,
                onSelectReciter = { onNavigateToChooseReciter(state) }
            )
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                color = ObronixTheme.colors.divider
            )
            // With no chapterId, the translation row appears between the reciter and repetition
            // sections, followed by its own divider.
            if (audioId == null) {
                ChooseTranslationSection(
                    onNavigationToChooseTranslator = { onNavigationToChooseTranslator(state, false) },
                    translator = state.bookTranslator
                )
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                    color = ObronixTheme.colors.divider
                )
            }
            // Line repetition is offered only when chapterId is null. The surah repetition row
            // below it is always shown.
            if (audioId == null) {
                ChooseRepetitionSection(
                    title = stringResource(id = R.string.label_line_repetition),
                    selected = state.lineRepetition,
                    onItemSelected = onLineRepetitionChanged
                )
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                    color = ObronixTheme.colors.divider
                )
            }
            // This row always binds to surahRepetition. Only its title changes, to
            // label_repetition_number when a chapterId is present.
            ChooseRepetitionSection(
                title = stringResource(
                    id = if (audioId != null) R.string.label_repetition_number else R.string.label_surah_repetition
                ),
                selected = state.surahRepetition,
                onItemSelected = onSurahRepetitionChanged
            )
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                color = ObronixTheme.colors.divider
            )
            // The player display mode is the last section and appears in both layouts.
            ChoosePlayerBehavior(
                title = stringResource(id = R.string.player_Display_mode),
                selected = state.playerDisplayMode,
                onItemSelected = onPlayerDisplayAction
            )
        }
    }
}

/**
 * This stateful entry point wires ChapterViewModel to the stateless sheet. It turns each UI event
 * into a view-model setter or a navigation callback.
 */
@Composable
fun SoundSettingBottomSheet(
    viewModel: ChapterViewModel,
    onNavigateToChooseReciter: (Int?) -> Unit,
    onNavigationToChooseTranslator: (Int, QuranAudioType) -> Unit,
    onBackClick: () -> Unit
) {
    // collectAsState with no initial value reads a StateFlow's current value. The `by` delegate
    // recomposes the sheet on every new emission.
    val state by viewModel.settingsState.collectAsState()
    // The Unit key makes the load run once when this composable enters composition. Recompositions
    // do not repeat it, but leaving and re-entering composition does.
    LaunchedEffect(Unit) {
        viewModel.loadSoundSettings()
    }
    // Both navigation adapters reduce the state to plain values: the reciter picker gets only
    // chapterId, and the translator lambda ignores its Boolean. As a result, taps on the error box
    // and on the translation row reach the same destination with the state's current audio type.
    SoundSettingBottomSheet(
        state = state,
        onReciterChanged = { viewModel.setReciter(it) },
        // The reciter picker opens for the sheet's chapter; the translators for the Quran (book 2)
        // and its audio type.
        onNavigateToChooseReciter = { onNavigateToChooseReciter(it.chapterId) },
        onNavigationToChooseTranslator = { showView, _ -> onNavigationToChooseTranslator(2, showView.typeQuranAudio) },
        onLineRepetitionChanged = { viewModel.setLineRepetition(it) },
        onSurahRepetitionChanged = { viewModel.setSurahRepetition(it) },
        onPlayerDisplayAction = viewModel::setPlayerDisplay,
        onCloseIconClick = onBackClick,
        onSelectTypeQuranAudio = { viewModel.setQuranAudioType(it) },
        onSaveShowFeatureTypeQuranAudio = { viewModel.saveShowFeatureTypeQuranAudio() }
    )
}
