/*
 * Implements one four-argument function whose work depends on kind: a carousel card for a page
 * (0), one social row (1), routing a content link (2), a shortcut bottom sheet (3), a download-all
 * or cancel-all label (4), or a location detail for any other kind. captured and owner hold what
 * each branch needs and are cast back by kind, so a kind paired with the wrong values fails with
 * ClassCastException. The drawing branches take an f1.r_2 composer as p3, while kind 2 reads p1 to
 * p4 as link data. Every branch returns Unit.
 */
package app.ui.components

import app.adhan2.Config
import app.quran.range.ShortcutBottomSheetKt
import app.quran.range.SurahViewModel
import app.book.navigation.ChapterSelectAction
import app.fonts.AppFonts
import app.fonts.ColorSchemeLocal
import app.fonts.ColorScheme as ThemeColors
import app.location.LocationLoading
import app.location.LocationReady
import app.screens.ContentType
import app.location.LocationSettingScreenKt
import app.location.LocationSettingUiState
import app.settings.social.SocialItem
import app.settings.social.SocialUiState
import app.settings.social.SupportSocialScreenKt
import app.ui.actions.PageClickAction
import com.google.android.gms.internal.measurement.k3_2
import ir.obronix.android.R
import uk.g_2
import y0.i7_2
import y0.j7_2
import f1.*

@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    @JvmField val captured: Any?,
    @JvmField val owner: Function<*>?,
    @JvmField val kind: Int,
) : g_2<Any?, Any?, Any?, Any?, Any?> {
    // Builds kind 2: modalState becomes captured and onCheckedChange becomes owner, which invoke
    // reads back as the link opener and the navigation callback.
    constructor(
        onCheckedChange: (Any?) -> Any?,
        modalState: Config,
    ) : this(modalState, onCheckedChange, 2)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any =
        when (kind) {
            0 -> {
                val details = captured as List<*>
                val action = owner as (Any?) -> Any?
                val pagerState = p1 as i0.u_2
                val page = p2 as Int
                val composer = p3 as f1.r_2
                val changed = p4 as Int
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.ui.component.ObronixImagePager.<anonymous>.<anonymous> (CarouselPager.kt:80)")
                }
                val modifier = androidx.compose.foundation.layout.b_2.c(u1.n_2.a, 1.0f)
                // Each field is read from details[page] cast to CardItemData, so page must be a
                // valid index into details and that element must be a CardItemData.
                val background = (details[page] as CardItemData).background
                val title = (details[page] as CardItemData).title
                val description = (details[page] as CardItemData).description
                val logo = (details[page] as CardItemData).logo
                // Kotlin's Boolean or does not short-circuit, so both composer.f(action) and
                // composer.h(details) are evaluated on every call.
                val inputsChanged = composer.f(action) or composer.h(details)
                // Worked cases for the bits 0x30 of changed: 0x20 gives 0x20 xor 0x30 = 16, not
                // above 32, but (0x20 and 0x30) == 32 so invalid is true; 0x10 gives 32, not above
                // 32, and 0x10 != 32, so only inputsChanged can make it true; 0 gives 48 > 32, so
                // composer.d(page) decides.
                val invalid =
                    ((changed and 0x70 xor 0x30) > 32 && composer.d(page) || (changed and 0x30) == 32) or inputsChanged
                // The click action is rebuilt only when its inputs changed
                var onClick = composer.L()
                if (invalid || onClick == f1.m_2.a) {
                    // The new action captures action, details and page with 2 as its last argument
                    // and goes to composer.i0; otherwise the value from composer.L() is reused as
                    // is.
                    onClick = PageClickAction(action, details, page, 2)
                    composer.i0(onClick)
                }
                // changed is fixed at 6, and the click action is whichever PageClickAction came
                // out of the check above, cast to a no-argument function.
                UiComponents.CardItem(
                    modifier = modifier,
                    background = background,
                    title = title,
                    description = description,
                    logo = logo,
                    action = onClick as () -> Any?,
                    composer = composer,
                    changed = 6,
                )
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                Unit
            }
            1 -> {
                val state = captured as SocialUiState
                val onClick = owner as (Any?) -> Any?
                val lazyItemScope = p1 as g0.i_2
                val index = p2 as Int
                val composer = p3 as f1.r_2
                var changed = p4 as Int
                // When bits 0x30 of changed are clear, one of them is filled in from
                // composer.d(index): 32 if it returns true, 16 otherwise, so changed = 0 becomes
                // 32 or 16.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.d(index)) 32 else 16
                }
                // 0x91 masks bits 0x80, 0x10 and 0x01; only a result of exactly 144 (0x90) passes
                // false, so changed = 16 passes true and changed = 0x90 passes false, after which
                // composer.R runs instead of drawing.
                if (composer.O(changed and 1, (changed and 0x91) != 144)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.social.SupportSocialScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SupportSocialScreen.kt:183)")
                    }
                    // index must be within state.socials and its element must be a SocialItem;
                    // onClick is handed to socialRow unchanged.
                    SupportSocialScreenKt.socialRow(state.socials[index] as SocialItem, onClick, composer, 0)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                Unit
            }
            2 -> {
                val onNavigate = owner as (Any?) -> Any?
                val onLink = captured as Config
                val linkID = p1 as Int
                val linkOpen = p2 as String
                val isBook = p3 as ContentType?
                val bookID = p4 as Int?
                if (isBook == ContentType.BOOK_CHAPTER) {
                    onNavigate(linkID)
                } else {
                    onLink.openContent(
                        linkID,
                        isBook == ContentType.QURAN_JUZ,
                        bookID,
                    )
                }
                Unit
            }
            4 -> {
                val onSelect = owner as () -> Any?
                val onDeselect = captured as () -> Any?
                val animationScope = p1 as u.o_2
                val checked = p2 as Boolean
                val composer = p3 as f1.r_2
                p4 as Int
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.settings.downloadmanager.DownloadManagerScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DownloadManagerScreen.kt:209)")
                }
                val shape = rb.a_2.E(composer).a
                // The click handler follows checked: unchecked calls the captured lambda, checked
                // calls owner; the clickable sits on a modifier shaped by rb.a_2.E(composer).a,
                // then 8f and 2 go to d0.k.t.
                val modifier = d0.k.t(
                    androidx.compose.foundation.c_2.b(
                        y1.g_2.b(u1.n_2.a, shape),
                        false,
                        null,
                        null,
                        if (!checked) onDeselect else onSelect,
                        15,
                    ),
                    8f,
                    2,
                )
                // The label follows checked too: unchecked shows label_download_all and checked
                // shows label_cancel_all.
                val text = wk.a_2.J(
                    if (!checked) R.string.label_download_all else R.string.label_cancel_all,
                    composer,
                )
                val color: Long
                // Each colour branch opens with composer.X and its own number and closes with
                // composer.p(false); unchecked reads colour s() and checked reads colour r(), so
                // keep each pair together when editing a branch.
                if (!checked) {
                    composer.X(405421229)
                    color = rb.a_2.v(composer).s()
                    composer.p(false)
                } else {
                    composer.X(405423303)
                    color = rb.a_2.v(composer).r()
                    composer.p(false)
                }
                i7_2.b(
                    text, modifier, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    rb.a_2.I(composer).k, composer, 0, 0, 65528,
                )
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                Unit
            }
            3 -> {
                val onSelect = owner as () -> Any?
                val onDeselect = captured as Config
                val sheetState = p1 as d0.d0_2
                val tabIndex = p2 as x7.i_2
                val composer = p3 as f1.r_2
                p4 as Int
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.book.chapters.navigation.bookChaptersGraph.<anonymous> (BookChaptersNavigation.kt:176)")
                }
                // Without a store owner this branch throws IllegalStateException before any view
                // model is built.
                val storeOwner = h5.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val scope = k3_2.p(storeOwner, composer)
                // Extras come from the owner when it is an androidx.lifecycle.n_2, otherwise
                // g5.a_2.b is used.
                val extras = if (storeOwner is androidx.lifecycle.n_2) storeOwner.d() else g5.a_2.b
                val surahViewModel =
                    qc.b_2.y(SurahViewModel::class, storeOwner, scope, extras, composer) as SurahViewModel
                val verseInputChanged = composer.f(onDeselect)
                var onVerseSelect = composer.L()
                val empty = f1.m_2.a
                // Both callbacks wrap the same Config and differ only in the second argument, 0
                // for verse selection and 1 for surah selection; each is rebuilt when
                // composer.f(onDeselect) returns true or its stored value equals f1.m_2.a.
                if (verseInputChanged || onVerseSelect == empty) {
                    onVerseSelect = ChapterSelectAction(onDeselect, 0)
                    composer.i0(onVerseSelect)
                }
                val surahInputChanged = composer.f(onDeselect)
                var onSurahSelect = composer.L()
                if (surahInputChanged || onSurahSelect == empty) {
                    onSurahSelect = ChapterSelectAction(onDeselect, 1)
                    composer.i0(onSurahSelect)
                }
                // owner becomes onDismiss, while both selection callbacks act on the captured
                // Config.
                ShortcutBottomSheetKt.shortcutBottomSheet(
                    surahViewModel = surahViewModel,
                    onVerseSelect = onVerseSelect as (Any?, Any?) -> Any?,
                    onSurahSelect = onSurahSelect as (Any?, Any?) -> Any?,
                    onDismiss = onSelect,
                    composer = composer,
                    changed = 0,
                )
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                Unit
            }
            else -> {
                val onClick = owner as (Any?) -> Any?
                val first = captured as LocationSettingUiState
                val pair = p1 as u.o_2
                val selection = p2 as LocationSettingUiState
                val composer = p3 as f1.r_2
                p4 as Int
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.settings.location.LocationSettingScreen.<anonymous>.<anonymous> (LocationSettingScreen.kt:291)")
                }
                // selection only decides which view is shown; both detail views are built from the
                // captured state first, not from selection.
                if (!selection.autoFindLocation) {
                    composer.X(836303584)
                    LocationSettingScreenKt.manualLocationDetail(
                        settings = first,
                        onClick = onClick,
                        composer = composer,
                        changed = 0,
                    )
                    composer.p(false)
                } else {
                    val receivingLocation = selection.receivingLocation
                    // Loading shows the locating message, Ready shows the automatic detail, and
                    // each of these paths is framed by composer.X with its own number and the
                    // composer.p(false) below.
                    if (receivingLocation is LocationLoading) {
                        composer.X(836525358)
                        // Full width (fraction 1.0f) with 16f in the first offset slot of d0.k.u.
                        val modifier = d0.k.u(androidx.compose.foundation.layout.b_2.c(u1.n_2.a, 1.0f), 16f, 0.0f, 2)
                        val text = wk.a_2.J(R.string.message_locating, composer)
                        if (f1.t_2.c()) {
                            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                        }
                        // Colour and typography come through composer.j from
                        // ColorSchemeLocal.LocalColorScheme and AppFonts.fontConfig, giving
                        // textSecondary and body1, drawn with Medium weight.
                        val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ThemeColors
                        if (f1.t_2.c()) {
                            f1.t_2.d()
                        }
                        val color = colors.textSecondary()
                        if (f1.t_2.c()) {
                            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                        }
                        val typography = composer.j(AppFonts.fontConfig) as j7_2
                        if (f1.t_2.c()) {
                            f1.t_2.d()
                        }
                        val style = typography.body1
                        i7_2.b(
                            text, modifier, color, 0L, j3.s_2.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            style, composer, 196656, 0, 65496,
                        )
                        composer.p(false)
                    } else {
                        if (receivingLocation is LocationReady) {
                            composer.X(836968162)
                            LocationSettingScreenKt.autoLocationDetail(
                                settings = first,
                                onClick = onClick,
                                composer = composer,
                                changed = 0,
                            )
                        } else {
                            // A receivingLocation that is neither LocationLoading nor
                            // LocationReady still opens a composer.X group, closed by the shared
                            // composer.p(false) below, but draws nothing.
                            composer.X(824163767)
                        }
                        composer.p(false)
                    }
                }
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                Unit
            }
        }
}
