/*
 * Provides the body lambda that lays out the book content area for a given innerPadding.
 * Everything is placed inside one box node whose modifier chains fillMaxWidth, the "book:content"
 * test tag and innerPadding. When contentsState holds a book and bookState's contents yield a
 * list, it builds BookContentView from about twenty state reads and a set of remembered callbacks,
 * most of which capture onEvent. While a book is present, two animated blocks follow. The first is
 * shown by isDrawerOpen and hosts AnimatedVisibilityLambda, but is composed only while chapterItem
 * is non-null. The second is shown by isAnimating and hosts OverlayContent. panelHeight, created
 * once here, is shared by both hosted lambdas and is read back as the list's height.
 */
package app.book.audio

import actions.EventAction
import animation.SlideOffset
import events.EventCallback
import events.StateEventCallback
import app.content.SoundSetting as AutoScrollState
import app.result.getOrNull
import app.content.TextSettings as Book
import app.content.Reciter as ChapterItem
import app.content.ReciteSettings as ContentError
import ir.obronix.android.core.model.DownloadState as ReaderTheme
import app.content.PlayerDisplayMode as ScrollBehavior
import app.content.QuranSurah as TextSelection
import app.book.audio.BookStateGetterAction as BookStateLambda
import app.book.audio.BookContentList as BookContentView
import overlay.OverlayContent
import scoped.ScopedStateCallback
import app.sheet.SheetStateCallback as StateSetter
import app.book.audio.ToggleFullScreenLambda as ContentSettingAction
import app.book.audio.AutoScrollToggleHandler as AnimationAwareCallback
import f1.*
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.platform.testTag

/**
 * The constructor only holds inputs. headerState, footerState, progressState, bottomState and
 * onBack are not read here; they are forwarded unchanged to AnimatedVisibilityLambda.
 */
class BookContentLambda(
    val bookState: f1.a1_2<BookContentUiState>,
    val contentsState: f1.y2_2<Book?>,
    val animated: Boolean,
    val onEvent: (ContentItem) -> Unit,
    val scope: il.z_2,
    val showSettings: f1.a1_2<Boolean>,
    val showProgress: f1.y2_2<Boolean>,
    val scrollBehavior: f1.y2_2<ScrollBehavior>,
    val selection: f1.y2_2<TextSelection?>,
    val title: f1.y2_2<String?>,
    val isFullscreen: f1.y2_2<Boolean>,
    val menuState: f1.y2_2<fk.j_2<*, *>?>,
    val pageIndex: f1.y2_2<Int?>,
    val highlightIndex: f1.y2_2<Int?>,
    val searchQuery: f1.y2_2<String?>,
    val isBookmarked: f1.y2_2<Boolean>,
    val listState: f1.a1_2<Any?>,
    val pageState: f1.a1_2<Any?>,
    val zoomState: f1.a1_2<Any?>,
    val fontState: f1.a1_2<Any?>,
    val lineState: f1.a1_2<Any?>,
    val marginState: f1.a1_2<Any?>,
    val brightness: f1.a1_2<Any?>,
    val chapterItem: f1.y2_2<ChapterItem?>,
    val isDrawerOpen: f1.a1_2<Boolean>,
    val pager: r3.c_2,
    val onBack: () -> Unit,
    val headerState: f1.y2_2<AutoScrollState>,
    val footerState: f1.y2_2<Boolean>,
    val progressState: f1.y2_2<ReaderTheme>,
    val bottomState: f1.y2_2<ContentError>,
    val isAnimating: f1.a1_2<Boolean>
) : (d0.w1_2, f1.r_2, Int) -> Unit {

    override fun invoke(innerPadding: d0.w1_2, composer: f1.r_2, changed: Int) {
        var dirty = changed
        val overlayAlignment: androidx.compose.ui.Alignment = u1.d_2.h
        // When bits 1 and 2 (mask 6) of changed are both clear, dirty gains 4 if
        // composer.f(innerPadding) is true and 2 otherwise. For example, changed = 0 becomes 2 or
        // 4, while a caller-supplied 4 is kept as it is.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.f(innerPadding)) 4 else 2
        }
        // composer.O receives bit 0 of dirty and whether dirty masked with 0x13 differs from 18.
        // For dirty = 2 the masked value is 2, so true is passed; for dirty = 18 it is 18, so
        // false is passed. When O returns false, the whole body is skipped and only composer.R
        // runs.
        if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
            if (f1.t_2.c()) {
                f1.t_2.e("ir.example.android.feature.book.content.BookContents.<anonymous>.<anonymous> (BookContentScreen.kt:1092)")
            }
            // These three slots check only for the empty marker, so they are built on the first
            // pass and then kept. panelHeight starts at r3.f_2(0f), and the derived holders keep
            // the bookState captured on that first pass even if a later pass receives a different
            // one.
            var heightSlot = composer.L()
            val empty = f1.m_2.a
            if (heightSlot === empty) {
                heightSlot = f1.z_2.y(r3.f_2(0f))
                composer.i0(heightSlot)
            }
            val panelHeight = heightSlot as f1.a1_2<r3.f_2>
            var indexSlot = composer.L()
            if (indexSlot === empty) {
                // f1.z_2.r wraps BookStateLambda(bookState, 2) and BookStateLambda(bookState, 3);
                // the results are cast to y2_2<Int> and y2_2<Boolean> and read as index and flag
                // for the content list.
                indexSlot = f1.z_2.r(BookStateLambda(bookState, 2))
                composer.i0(indexSlot)
            }
            val derivedIndex = indexSlot as f1.y2_2<Int>
            var flagSlot = composer.L()
            if (flagSlot === empty) {
                flagSlot = f1.z_2.r(BookStateLambda(bookState, 3))
                composer.i0(flagSlot)
            }
            val derivedFlag = flagSlot as f1.y2_2<Boolean>
            val boxModifier = d0.k.j(
                d0.k.r(
                    u1.n_2.a.fillMaxWidth().testTag("book:content"),
                    innerPadding
                ),
                innerPadding
            )
            // Box layout node: measure policy, composition locals, key hash and modifier
            val measurePolicy = d0.r_2.d(u1.d_2.a, false)
            val keyHash = f1.z_2.t(composer)
            // The XOR folds the high 32 bits onto the low 32 before toInt keeps the low half. For
            // example, 0x1_0000_0002 becomes 0x1_0000_0003, whose low half is 3.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.l()
            val materialized = wk.a_2.A(composer, boxModifier)
            val nodeFactory = u2.l_2.b
            composer.b0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            f1.z_2.D(composer, measurePolicy, u2.l_2.f)
            f1.z_2.D(composer, localMap, u2.l_2.e)
            val setKeyHash = u2.l_2.g
            // The hash is handed to k.z with setKeyHash only when composer.S is true or the value
            // from composer.L() differs from compositeKeyHash, so an unchanged hash is not passed
            // again.
            if (composer.S || composer.L() != compositeKeyHash) {
                kotlin.jvm.internal.k.z(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            f1.z_2.D(composer, materialized, u2.l_2.d)
            // With no book in contentsState, nothing is placed inside the box, because the list
            // and both animated blocks sit under this check.
            if (contentsState.value != null) {
                composer.X(1351023830)
                // A null from getOrNull skips only BookContentView. The animated blocks after this
                // inner if-else still run while a book is present.
                val contents = bookState.value.contents.getOrNull() as List<*>?
                if (contents == null) {
                    composer.X(1350892389)
                    composer.p(false)
                } else {
                    composer.X(1350892390)
                    val settingsVisible = showSettings.value
                    val progressVisible = showProgress.value
                    val index = derivedIndex.value
                    val flag = derivedFlag.value
                    val isStatic = scrollBehavior.value == ScrollBehavior.StaticBehavior
                    val hasSelection = selection.value != null
                    // This second read of contentsState is asserted non-null with !!. It is
                    // reached only after the outer check on the same holder found a book earlier
                    // in this pass.
                    val book = contentsState.value!!
                    val height = panelHeight.value.value
                    val titleText = title.value
                    val fullscreen = isFullscreen.value
                    val menu = menuState.value
                    // Nullable inputs are flattened before the call: a null pageIndex becomes page
                    // 0, highlightIndex and selection become presence flags, and isStatic is true
                    // only when scrollBehavior equals StaticBehavior.
                    val page = pageIndex.value ?: 0
                    val hasHighlight = highlightIndex.value != null
                    val query = searchQuery.value
                    val bookmarked = isBookmarked.value
                    val pageEventChanged = composer.f(onEvent)
                    var pageEventSlot = composer.L()
                    if (pageEventChanged || pageEventSlot === empty) {
                        // The EventCallback slots differ only in their integer (9, 10, 7, 8), and
                        // the EventAction slots likewise (5, 4). Each is rebuilt only when
                        // composer.f(onEvent) is true or its slot is empty.
                        pageEventSlot = EventCallback(onEvent, 9)
                        composer.i0(pageEventSlot)
                    }
                    val onPageEvent = pageEventSlot as (Any?) -> Unit
                    val scrollEventChanged = composer.f(onEvent)
                    var scrollEventSlot = composer.L()
                    if (scrollEventChanged || scrollEventSlot === empty) {
                        scrollEventSlot = EventCallback(onEvent, 10)
                        composer.i0(scrollEventSlot)
                    }
                    val onScrollEvent = scrollEventSlot as (Any?) -> Unit
                    // ContentSettingAction captures seven holders plus scope, but only
                    // composer.h(scope) is checked. Passing different listState, pageState,
                    // zoomState, fontState, lineState or marginState alone keeps the old action.
                    val settingScopeChanged = composer.h(scope)
                    var settingSlot = composer.L()
                    if (settingScopeChanged || settingSlot === empty) {
                        settingSlot = ContentSettingAction(listState, pageState, zoomState, fontState, scope, lineState, marginState)
                        composer.i0(settingSlot)
                    }
                    val onContentSetting = settingSlot as (Any?) -> Unit
                    val contentActionChanged = composer.f(onEvent)
                    var contentActionSlot = composer.L()
                    if (contentActionChanged || contentActionSlot === empty) {
                        contentActionSlot = EventAction(onEvent, 5)
                        composer.i0(contentActionSlot)
                    }
                    val onContentAction = contentActionSlot as () -> Unit
                    // This callback also captures animated, so composer.g(animated) is checked
                    // alongside onEvent; the non-short-circuit `or` runs both checks every pass.
                    val animatedEventChanged = composer.f(onEvent) or composer.g(animated)
                    var animatedEventSlot = composer.L()
                    if (animatedEventChanged || animatedEventSlot === empty) {
                        animatedEventSlot = AnimationAwareCallback(onEvent, animated)
                        composer.i0(animatedEventSlot)
                    }
                    val onAnimatedEvent = animatedEventSlot as (Any?) -> Unit
                    var pageStateSlot = composer.L()
                    if (pageStateSlot === empty) {
                        // Like panelHeight, StateSetter(pageState, 19) is built only when its slot
                        // is empty, so it keeps the first pageState it saw.
                        pageStateSlot = StateSetter(pageState, 19)
                        composer.i0(pageStateSlot)
                    }
                    val onPageStateChange = pageStateSlot as (Any?) -> Unit
                    val scopedChangeChanged = composer.h(scope)
                    var scopedChangeSlot = composer.L()
                    if (scopedChangeChanged || scopedChangeSlot === empty) {
                        // Only composer.h(scope) is checked here, even though marginState and
                        // fontState are captured as well.
                        scopedChangeSlot = ScopedStateCallback(marginState, fontState, scope, 21)
                        composer.i0(scopedChangeSlot)
                    }
                    val onScopedChange = scopedChangeSlot as (Any?) -> Unit
                    val brightnessEventChanged = composer.f(onEvent)
                    var brightnessEventSlot = composer.L()
                    if (brightnessEventChanged || brightnessEventSlot === empty) {
                        // StateEventCallback captures brightness but is rebuilt only when the
                        // onEvent check is true or its slot is empty.
                        brightnessEventSlot = StateEventCallback(onEvent, brightness, 7)
                        composer.i0(brightnessEventSlot)
                    }
                    val onBrightnessEvent = brightnessEventSlot as (Any?) -> Unit
                    val selectionEventChanged = composer.f(onEvent)
                    var selectionEventSlot = composer.L()
                    if (selectionEventChanged || selectionEventSlot === empty) {
                        selectionEventSlot = EventCallback(onEvent, 7)
                        composer.i0(selectionEventSlot)
                    }
                    val onSelectionEvent = selectionEventSlot as (Any?) -> Unit
                    val highlightEventChanged = composer.f(onEvent)
                    var highlightEventSlot = composer.L()
                    if (highlightEventChanged || highlightEventSlot === empty) {
                        highlightEventSlot = EventCallback(onEvent, 8)
                        composer.i0(highlightEventSlot)
                    }
                    val onHighlightEvent = highlightEventSlot as (Any?) -> Unit
                    val dismissChanged = composer.f(onEvent)
                    var dismissSlot = composer.L()
                    if (dismissChanged || dismissSlot === empty) {
                        dismissSlot = EventAction(onEvent, 4)
                        composer.i0(dismissSlot)
                    }
                    // progressVisible is passed before settingsVisible, the reverse of the order
                    // in which they were read. Keep the call in step with BookContentView's
                    // parameter list.
                    BookContentView(
                        progressVisible,
                        settingsVisible,
                        animated,
                        isStatic,
                        page,
                        hasSelection,
                        height,
                        book,
                        index,
                        flag,
                        contents,
                        titleText,
                        fullscreen,
                        menu,
                        onPageEvent,
                        onScrollEvent,
                        onContentSetting,
                        onContentAction,
                        onAnimatedEvent,
                        onPageStateChange,
                        onScopedChange,
                        onBrightnessEvent,
                        onSelectionEvent,
                        onHighlightEvent,
                        hasHighlight,
                        bookmarked,
                        query,
                        dismissSlot as () -> Unit,
                        composer,
                        0
                    )
                    composer.p(false)
                }
                // chapterItem decides whether the first animated block is composed at all, while
                // isDrawerOpen only drives its visibility once it is composed. The same
                // chapterItem holder reaches the panel as selectedItem.
                val overlay = chapterItem.value
                // pager, named density here, is the first argument to both hosted lambdas;
                // AnimatedVisibilityLambda calls it listState.
                val density = pager
                val modifierCompanion = u1.n_2.a
                val boxScope = d0.w_2.a
                if (overlay != null) {
                    composer.X(1353655327)
                    val alignedModifier = boxScope.a(modifierCompanion, overlayAlignment)
                    val drawerOpen = isDrawerOpen.value
                    val easing = v.z_2.b
                    // Both blocks build identical specs: v.z1_2(300, 300, easing) on enter and
                    // v.d_2.s(300, 0, v.z_2.a, 2) on exit. They differ only in their SlideOffset
                    // integers, 8 and 9 here and 10 and 11 below.
                    val enterSpec = v.z1_2(300, 300, easing)
                    // The offset lambdas are built once per slot; the specs around them are
                    // rebuilt on every pass.
                    var enterOffsetSlot = composer.L()
                    if (enterOffsetSlot === empty) {
                        enterOffsetSlot = SlideOffset(8)
                        composer.i0(enterOffsetSlot)
                    }
                    val enter = u.q0_2.k(enterSpec, enterOffsetSlot as (Int) -> Int)
                    val exitSpec = v.d_2.s(300, 0, v.z_2.a, 2)
                    var exitOffsetSlot = composer.L()
                    if (exitOffsetSlot === empty) {
                        exitOffsetSlot = SlideOffset(9)
                        composer.i0(exitOffsetSlot)
                    }
                    // The panel content receives listState as its pageState and lineState as its
                    // sizeState. panelHeight goes in as settingsState, which ties its
                    // SizeChangeCallback to the height read above.
                    u.d0_2.e(
                        drawerOpen,
                        alignedModifier,
                        enter,
                        u.q0_2.n(exitSpec, exitOffsetSlot as (Int) -> Int),
                        null,
                        n1.f_2.d(
                            1400103832,
                            AnimatedVisibilityLambda(
                                density, bookState, scope, onEvent, onBack, panelHeight, headerState, footerState,
                                chapterItem, showProgress, progressState, bottomState, listState, lineState
                            ),
                            composer
                        ),
                        composer,
                        196608,
                        16
                    )
                } else {
                    // The empty branch still calls composer.X, so the composer.p(false) after this
                    // if-else is matched on both paths. The outer else branch follows the same
                    // pattern.
                    composer.X(1302642812)
                }
                composer.p(false)
                // This block is composed whenever a book is present and does not depend on
                // chapterItem. It reuses overlayAlignment and hosts OverlayContent, which shares
                // panelHeight, contentsState, marginState, fontState, listState and lineState with
                // the code above.
                val alignedModifier = boxScope.a(modifierCompanion, overlayAlignment)
                val animating = isAnimating.value
                val easing = v.z_2.b
                val enterSpec = v.z1_2(300, 300, easing)
                var enterOffsetSlot = composer.L()
                if (enterOffsetSlot === empty) {
                    enterOffsetSlot = SlideOffset(10)
                    composer.i0(enterOffsetSlot)
                }
                val enter = u.q0_2.k(enterSpec, enterOffsetSlot as (Int) -> Int)
                val exitSpec = v.d_2.s(300, 0, v.z_2.a, 2)
                var exitOffsetSlot = composer.L()
                if (exitOffsetSlot === empty) {
                    exitOffsetSlot = SlideOffset(11)
                    composer.i0(exitOffsetSlot)
                }
                u.d0_2.e(
                    animating,
                    alignedModifier,
                    enter,
                    u.q0_2.n(exitSpec, exitOffsetSlot as (Int) -> Int),
                    null,
                    n1.f_2.d(
                        1097423315,
                        OverlayContent(density, scope, onEvent, panelHeight, contentsState, marginState, fontState, listState, lineState, 1),
                        composer
                    ),
                    composer,
                    196608,
                    16
                )
            } else {
                composer.X(1302642812)
            }
            composer.p(false)
            composer.p(true)
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
        } else {
            composer.R()
        }
    }
}
