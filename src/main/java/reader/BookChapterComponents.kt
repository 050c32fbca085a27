/*
 * Stateless Compose building blocks for the reader's chapter lists and search screen: rows for
 * book chapters, surahs and juz, search result cards for content and translations, filter chips, a
 * recent-search section, an empty-result message and shimmer placeholder layouts. Each function
 * renders only the values it is given and reports taps through callbacks, so navigation, selection
 * and filter state stay with the caller. The surah and juz rows share ChapterIndex for their
 * numbered badge. SearchFilterChips builds one SearchFilterChip per filter. Colors and text styles
 * are taken from ObronixTheme.
 */
package reader

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.BookContentAndBookChapter
import app.content.BookTranslationAndBookChapter
import app.content.QuranJuz
import app.content.QuranSurah
import app.content.Region
import app.content.TextSettings
import app.fonts.persianFontFamily
import app.fonts.textFontFamily
import app.search.ui2.SearchFilter
import app.search.ui2.SearchFilterUiState
import app.search.ui2.SurahIcons
import app.ui.fontFeatureSettings
import app.ui.shimmer
import app.util.fontConfiguration
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.fonts.bodyLarge
import app.fonts.bodySmall
import app.fonts.displaySmall
import app.fonts.titleSmall

/**
 * Renders one book chapter as a tappable row. The whole row calls onBookClicked, while the extra
 * arrow button shown only when selected calls onAction instead, so a selected row offers two
 * separate tap targets.
 */
@Composable
fun BookChapter(
    modifier: Modifier,
    name: String,
    onBookClicked: () -> Unit,
    selected: Boolean,
    onAction: () -> Unit,
) {
    // clickable comes before padding, so the 16dp/24dp padding lies inside the tappable area and
    // the whole padded row reacts to taps.
    Row(
        modifier = modifier
            .clickable { onBookClicked() }
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the name all the width left after the icons are measured. With maxLines
        // 1 and Ellipsis, a long name is cut off instead of pushing the icons out of the row.
        Text(
            name,
            modifier = Modifier.weight(1f),
            color = ObronixTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ObronixTheme.typography.bodySmall,
        )
        if (selected) {
            IconButton(onClick = onAction) {
                Icon(painter = painterResource(R.drawable.ic_arrows_left), contentDescription = null)
            }
        }
        // This trailing arrow is drawn on every row regardless of selection and has no click
        // handler of its own, so taps on it go to the row's onBookClicked.
        Icon(painter = painterResource(R.drawable.ic_arrows_left), contentDescription = null, tint = ObronixTheme.colors.textSecondary)
    }
}

/**
 * Circular 40dp badge that shows a number in the primary color; QuranChapter and QuranJuz pass
 * their item index converted to Int.
 */
@Composable
fun ChapterIndex(number: Int) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(ObronixTheme.colors.surfaceVariant),
        contentAlignment = Alignment.Center,
    ) {
        Text(number.toString(), color = ObronixTheme.colors.primary, fontWeight = FontWeight.Normal, style = ObronixTheme.typography.displaySmall)
    }
}

/**
 * Empty-result view: an illustration above two centered Persian lines, a title in the primary text
 * color and a hint in the tertiary color.
 */
@Composable
fun NoResults(modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 40.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(R.drawable.image_book), contentDescription = null, modifier = Modifier.size(120.dp))
        Text(
            "متاسفانه نتیجه\u200cای یافت نشد",
            color = ObronixTheme.colors.textPrimary,
            fontWeight = FontWeight.Normal,
            style = ObronixTheme.typography.titleSmall,
        )
        Text(
            "پیشنهاد می\u200cکنیم عبارت جستجو را تغییر دهید",
            color = ObronixTheme.colors.textTertiary,
            style = ObronixTheme.typography.bodyLarge,
        )
    }
}

/**
 * Surah row with a numbered badge, the name over a line with revelation type and verse count, an
 * optional action button and the surah's icon. Tapping anywhere outside the button calls
 * navigateToBookContent.
 */
@Composable
fun QuranChapter(
    modifier: Modifier,
    surah: QuranSurah,
    selected: Boolean,
    navigateToBookContent: () -> Unit,
    onAction: () -> Unit,
) {
    // Show title and description; if selected show action button
    Row(
        modifier = modifier.clickable { navigateToBookContent() }.padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ChapterIndex(surah.index.toInt())
        // The Column takes 0.7 and the icon image 0.3 of the width left after the fixed 40dp badge
        // and the optional button. For example, 200dp left gives 140dp of text and 60dp of icon.
        Column(modifier = Modifier.weight(0.7f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                surah.name,
                color = ObronixTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                style = ObronixTheme.typography.titleSmall,
            )
            // Used as an expression, this when must cover every Region value to compile, so each
            // surah type maps to exactly one of the two string resources.
            val revelation = stringResource(
                when (surah.type) {
                    Region.Mecca -> R.string.maci
                    Region.Medina -> R.string.madani
                }
            )
            // verseCount is nullable, and the !! throws NullPointerException during composition if
            // a surah has no count, so callers must pass surahs with verseCount set.
            Text(
                stringResource(R.string.surah_description_format, revelation, surah.verseCount!!),
                color = ObronixTheme.colors.textSecondary,
                style = ObronixTheme.typography.bodySmall,
            )
        }
        if (selected) {
            IconButton(onClick = onAction) {
                Icon(painter = painterResource(R.drawable.ic_arrows_left), contentDescription = null)
            }
        }
        // SurahIcons.ICONS is indexed by surah.index minus one, so surah 1 uses the first entry.
        // An index of 0, or one above the array size, throws, and the cast fails if the entry is
        // not an Int.
        Image(
            painter = painterResource(SurahIcons.ICONS[surah.index.toInt() - 1] as Int),
            contentDescription = null,
            modifier = Modifier.weight(0.3f).height(26.dp),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(ObronixTheme.colors.iconTint),
        )
    }
}

/**
 * Juz row with a badge, the name, a share button that is always shown and a small trailing arrow.
 * Tapping the rest of the row calls navigateToBookContent, while the button calls only
 * onShareClick.
 */
@Composable
fun QuranJuz(
    modifier: Modifier,
    juz: QuranJuz,
    navigateToBookContent: () -> Unit,
    onShareClick: () -> Unit,
) {
    Row(
        modifier = modifier.clickable { navigateToBookContent() }.padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ChapterIndex(juz.index.toInt())
        Text(
            juz.name,
            modifier = Modifier.weight(0.7f),
            color = ObronixTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = ObronixTheme.typography.titleSmall,
        )
        IconButton(onClick = onShareClick) {
            Icon(painter = painterResource(R.drawable.ic_arrows_left), contentDescription = null)
        }
        Icon(
            painter = painterResource(R.drawable.ic_arrows_left),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = ObronixTheme.colors.textSecondary,
        )
    }
}

/**
 * Recent-search section with a header row and one chip per entry. The chips wrap onto new lines
 * through FlowRow, which needs the ExperimentalLayoutApi opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RecentSearches(
    modifier: Modifier,
    recentSearches: List<String>,
    onRecentSearchClick: (String) -> Unit,
    onClearAll: () -> Unit,
) {
    // An empty list renders nothing at all, not even the header, so the section takes no space
    // until at least one entry exists.
    if (recentSearches.isEmpty()) return

    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("جستجوهای اخیر", color = ObronixTheme.colors.textTertiary, style = ObronixTheme.typography.bodyLarge)
            TextButton(onClick = onClearAll) { Text("") }
        }
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each chip passes its own string to onRecentSearchClick. selected is fixed to false,
            // so no chip ever shows a selected state, and duplicate strings produce duplicate
            // chips.
            recentSearches.forEach { item ->
                FilterChip(selected = false, onClick = { onRecentSearchClick(item) }, label = { Text(item) })
            }
        }
    }
}

/**
 * Placeholder of five rows, each made of a 128dp bar, a flexible gap and two 24dp squares, all
 * drawn with the shimmer modifier in the secondary text color.
 */
@Composable
fun SearchChapterShimmerItem(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        repeat(5) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(modifier = Modifier.width(128.dp).height(22.dp).clip(RoundedCornerShape(16.dp)).shimmer(true, ObronixTheme.colors.textSecondary))
                // The weighted Spacer pushes the two squares to the far end of the row, whatever
                // the row width.
                Spacer(modifier = Modifier.weight(1f))
                Box(modifier = Modifier.size(24.dp).clip(RoundedCornerShape(8.dp)).shimmer(true, ObronixTheme.colors.textSecondary))
                Box(modifier = Modifier.size(24.dp).clip(RoundedCornerShape(8.dp)).shimmer(true, ObronixTheme.colors.textSecondary))
            }
        }
    }
}

/**
 * Content search result: a shaded title chip and the matched text drawn with the reader's font
 * settings. Tapping anywhere in the Column calls navigateToBookContent.
 */
@Composable
fun SearchContentResultItem(index: Int, contentAndChapter: BookContentAndBookChapter, settings: TextSettings, navigateToBookContent: () -> Unit) {
    val content = contentAndChapter.content
    val chapter = contentAndChapter.chapter
    // Font feature settings are derived from the text settings and from the font configuration
    // read from the current Context, then applied to the body span below.
    val fontFeatures = fontFeatureSettings(settings, fontConfiguration(LocalContext.current))
    // padding(top) is placed before clickable, so the 12dp gap above the item is not part of the
    // tappable area.
    Column(modifier = Modifier.padding(top = 12.dp).fillMaxWidth().clickable { navigateToBookContent() }) {
        // Only when index is 2 does the title also carry the chapter number and content index. For
        // example, chapter 3 named X with content index 7 gives "3.X- آیه 7"; any other index
        // shows just the chapter name.
        val title = if (index == 2) "${chapter.index.toInt()}.${chapter.name}- آیه ${content.index}" else chapter.name
        Text(
            title,
            modifier = Modifier
                .clip(RoundedCornerShape(percent = 16))
                .background(ObronixTheme.colors.surfaceVariant)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = ObronixTheme.colors.onBackground,
            style = ObronixTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
        )
        // lineHeight is twice the text size, so a textSize of 18 gives 36sp lines under the
        // justified body text.
        Text(
            buildAnnotatedString {
                // A single span covers the whole text, so the size from settings.textSize, bold
                // weight, font family and font features apply uniformly.
                withStyle(
                    SpanStyle(
                        fontSize = settings.textSize.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = textFontFamily(settings.font),
                        fontFeatureSettings = fontFeatures,
                    )
                ) {
                    append(content.text)
                }
            },
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
            color = ObronixTheme.colors.onBackground,
            textAlign = TextAlign.Justify,
            lineHeight = settings.textSize.sp * 2,
        )
    }
}

/**
 * Placeholder of five groups, each a short 75dp title bar followed by five thin full-width line
 * bars, all placed directly in one Column.
 */
@Composable
fun SearchContentShimmerList(modifier: Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        repeat(5) {
            Box(modifier = Modifier.width(75.dp).height(28.dp).clip(RoundedCornerShape(16.dp)).shimmer(true, ObronixTheme.colors.textSecondary))
            repeat(5) { line ->
                Box(
                    modifier = Modifier
                        .padding(top = if (line == 0) 16.dp else 8.dp, bottom = if (line == 4) 16.dp else 0.dp)
                        .fillMaxWidth()
                        .height(12.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .shimmer(true, ObronixTheme.colors.textSecondary),
                )
            }
        }
    }
}

/**
 * Outlined chip at least 60dp wide and 36dp tall. When selected, the border and text use the
 * primary color; otherwise they use the outline and secondary text colors.
 */
@Composable
fun SearchFilterChip(text: String, selected: Boolean, onClick: () -> Unit) {
    // clip is applied before clickable so the touch ripple is cut to the same 16dp rounded shape
    // as the border.
    Surface(
        modifier = Modifier
            .widthIn(min = 60.dp)
            .height(36.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick() },
        shape = RoundedCornerShape(16.dp),
        color = Color.Transparent,
        border = BorderStroke(1.dp, if (selected) ObronixTheme.colors.primary else ObronixTheme.colors.outline),
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text(text, color = if (selected) ObronixTheme.colors.primary else ObronixTheme.colors.textSecondary)
        }
    }
}

/**
 * Horizontally scrolling row of filter chips. A chip shows as selected when its searchFilter
 * equals selectedSearchFilter, and tapping one reports its SearchFilter rather than its title.
 */
@Composable
fun SearchFilterChips(modifier: Modifier, filters: List<SearchFilterUiState>, onFilterSelected: (SearchFilter) -> Unit, selectedSearchFilter: SearchFilter) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(filters) { f ->
            SearchFilterChip(text = f.filterTitle, selected = f.searchFilter == selectedSearchFilter, onClick = { onFilterSelected(f.searchFilter) })
        }
    }
}

/**
 * Surah search result drawn as an outlined 16dp card containing only the name. The click handler
 * sits on the inner Box before its padding, so the whole card interior is tappable.
 */
@Composable
fun SearchQuranChapter(surah: QuranSurah, navigateToBookContent: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = Color.Transparent,
        border = BorderStroke(1.dp, ObronixTheme.colors.outline),
    ) {
        Box(modifier = Modifier.fillMaxWidth().clickable { navigateToBookContent() }.padding(16.dp)) {
            Text(surah.name, color = ObronixTheme.colors.textPrimary)
        }
    }
}

/**
 * Placeholder grid with three fixed columns and five 12dp bars, which fill a first row of three
 * and a second row of two.
 */
@Composable
fun SearchQuranChapterShimmerList(modifier: Modifier = Modifier) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier.fillMaxWidth().padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(5) {
            Box(modifier = Modifier.fillMaxWidth().height(12.dp).clip(RoundedCornerShape(8.dp)).shimmer(true, ObronixTheme.colors.textSecondary))
        }
    }
}

/**
 * Translation search result: the same title rule as SearchContentResultItem, followed by the
 * translated text in the Persian font settings.
 */
@Composable
fun SearchTranslationResultItem(index: Int, translationAndBookChapter: BookTranslationAndBookChapter, settings: TextSettings, navigateToBookContent: () -> Unit) {
    // The chapter and content index used in the title come from the nested content pair, while the
    // body text comes from bookTranslation.
    val bookChapter = translationAndBookChapter.bookContentAndBookChapter
    val chapter = bookChapter.chapter
    Column(modifier = Modifier.fillMaxWidth().clickable { navigateToBookContent() }) {
        // With index 2, the title joins chapter number, name and content index as in
        // SearchContentResultItem; otherwise only the chapter name is shown.
        val title = if (index == 2) "${chapter.index.toInt()}.${chapter.name}- آیه ${bookChapter.content.index}" else chapter.name
        // Top padding is applied before clip and background, so the 12dp gap stays outside the
        // shaded title chip.
        Text(
            title,
            modifier = Modifier
                .padding(top = 12.dp)
                .clip(RoundedCornerShape(percent = 16))
                .background(ObronixTheme.colors.surfaceVariant)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = ObronixTheme.colors.onBackground,
            style = ObronixTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
        )
        // The font size is six less than persianTextSize, while lineHeight uses the full size
        // times 1.35. For example, a persianTextSize of 20 gives 14sp text on 27sp lines.
        Text(
            translationAndBookChapter.bookTranslation.text,
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
            color = ObronixTheme.colors.onBackground,
            fontSize = (settings.persianTextSize - 6).sp,
            fontWeight = FontWeight.Bold,
            fontFamily = persianFontFamily(settings.persianFont),
            lineHeight = settings.persianTextSize.sp * 1.35,
        )
    }
}
