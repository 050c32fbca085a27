@file:JvmName("BookContentScreenKt")
@file:JvmMultifileClass

package app.book.audio

import app.content.ContentRef
import telralor.TelralorProgressContent
import app.result.AdhanUtils.getPageEnd as hizbEndPage
import app.result.AdhanUtils.getJuzEnd as juzEndPage
import bookui.bookSliderColors
import composables.ComposeRestartLambda
import controls.SliderValueChange
import playback.PlayerState
import y0.z4_2
import app.content.IndexedItem
import app.content.QuranVerse
import app.book.audio.ResetAfterDelay as SheetDelayAction
import app.book.audio.AudioPlayerActionsComposable as ShareBottomSheetRestart
import app.book.audio.SetupContentLambda as DetailItemRestart
import ir.obronix.android.R
import app.fonts.ColorScheme as AppColors
import app.fonts.ColorSchemeLocal.LocalColorScheme as LocalAppColors
import app.fonts.AppFonts.fontConfig as LocalAppTypography
import y0.i7_2
import y0.j7_2
import f1.*
import il.c
import app.book.audio.ComposeLambdas as SpeedSelectorLambda


val speedSelectorLambda2 = n1.e_2(1482009188, SpeedSelectorLambda(2), false)

/**
 * Resets a shared boolean flag. Callers use it as a dismiss action for dialogs and hints.
 */
fun dismiss(flag: f1.a1_2<Any?>) {
    flag.value = false
}

/**
 * Any earlier pending job is cancelled before a new delayed job is launched, so at most one timer
 * controls the visible flag.
 */
fun openPlayerSheet(scope: il.z_2, visible: f1.a1_2<Any?>, job: f1.a1_2<Any?>) {
    visible.value = true
    val current = job.value as il.f1_2?
    current?.c(null)
    job.value = il.c0_2.y(scope, null, null, SheetDelayAction(visible, null, 0) as uk.e_2<*, *, *>, 3)
}

/**
 * Cancels the previous hide job first, so a new close call restarts the delay instead of stacking
 * timers.
 */
fun closePlayerSheet(scope: il.z_2, job: f1.a1_2<Any?>, visible: f1.a1_2<Any?>) {
    val current = job.value as il.f1_2?
    current?.c(null)
    job.value = il.c0_2.y(scope, null, null, SheetDelayAction(visible, null, 1) as uk.e_2<*, *, *>, 3)
}

fun switchSheetState(
    overlayVisible: f1.a1_2<Any?>,
    sheetExpanded: f1.a1_2<Any?>,
    floatingVisible: f1.a1_2<Any?>,
    hintDismissed: f1.a1_2<Any?>,
    scope: il.z_2,
    showJob: f1.a1_2<Any?>,
    hideJob: f1.a1_2<Any?>,
    isOpen: Boolean,
) {
    // When the sheet is already open, it collapses to the floating state at once and resets the
    // hint with no timers.
    if (isOpen) {
        overlayVisible.value = false
        sheetExpanded.value = false
        floatingVisible.value = true
        hintDismissed.value = false
        return
    }
    // When opening, the overlay is shown through a delayed job, and hintDismissed is set now and
    // then cleared later by the hide job.
    openPlayerSheet(scope, overlayVisible, showJob)
    sheetExpanded.value = false
    floatingVisible.value = false
    hintDismissed.value = true
    closePlayerSheet(scope, hideJob, hintDismissed)
}

fun DetailItem(icon: Int, text: String, tint: Long, onClick: uk.a_2<*>, composer: f1.r_2, changed: Int, defaults: Int) {
    composer.Z(-805748607)
    var iconTint = tint
    var dirty = if ((changed and 6) == 0) {
        (if (composer.d(icon)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(text)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // When defaults bit 4 is set, the tint argument is ignored and later replaced by the
        // theme's onBackground color.
        dirty = dirty or (if ((defaults and 4) == 0 && composer.e(iconTint)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 2048 else 1024)
    }
    if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
        composer.T()
        if ((changed and 1) != 0 && !composer.y()) {
            composer.R()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
        } else if ((defaults and 4) != 0) {
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
            }
            val colors = composer.j(LocalAppColors) as AppColors
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
            iconTint = colors.onBackground.value.toLong()
            dirty = dirty and 0x380.inv()
        }
        composer.q()
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.DetailItem (ShareBottomSheet.kt:94)")
        }
        val companion = u1.n_2.a
        val clickableModifier = androidx.compose.foundation.c_2.b(
            androidx.compose.foundation.layout.b_2.c(companion, 1.0f), false, null, null, onClick, 15,
        )
        val spacing = 16f
        val rowModifier = d0.k.s(clickableModifier, spacing)
        val verticalAlignment = u1.d_2.k
        val rowPolicy = d0.e2_2.a(d0.i_2.a, verticalAlignment, composer, 48)
        val keyHash = f1.z_2.t(composer)
        val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composer.l()
        val materialized = wk.a_2.A(composer, rowModifier)
        val nodeFactory = u2.l_2.b
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        f1.z_2.D(composer, rowPolicy, u2.l_2.f)
        f1.z_2.D(composer, localMap, u2.l_2.e)
        val setCompoundKey = u2.l_2.g
        if (composer.S || composer.L() != compoundKey) {
            kotlin.jvm.internal.k.z(compoundKey, composer, compoundKey, setCompoundKey)
        }
        f1.z_2.D(composer, materialized, u2.l_2.d)
        val iconModifier = androidx.compose.foundation.layout.b_2.k(companion, 20f)
        y0.d2_2.a(rb.a_2.U(icon, dirty and 0xe, composer), null, iconModifier, iconTint, composer, (dirty shl 3 and 0x1c00) or 0x1b0, 0)
        d0.k.d(composer, androidx.compose.foundation.layout.b_2.k(companion, spacing))
        val normalWeight = j3.s_2.Normal
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
        }
        val typography = composer.j(LocalAppTypography) as j7_2
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        val textStyle = typography.body1
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
        }
        val colors = composer.j(LocalAppColors) as AppColors
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        i7_2.b(
            text, null, colors.onBackground, 0L, normalWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
            composer, (dirty shr 3 and 0xe) or 0x30000, 0, 65498,
        )
        composer.p(true)
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = DetailItemRestart(icon, text, iconTint, onClick, changed, defaults)
    }
}

fun ShareBottomSheet(
    isPlaying: Boolean,
    isFavorite: Boolean,
    onCopyClick: uk.a_2<*>,
    onShareClick: uk.a_2<*>,
    onFavoriteClick: uk.a_2<*>,
    onPlayClick: uk.a_2<*>,
    composer: f1.r_2,
    changed: Int,
) {
    composer.Z(1493566361)
    val dirty = changed or (if (composer.g(isPlaying)) 4 else 2) or (if (composer.g(isFavorite)) 32 else 16) or
        (if (composer.h(onCopyClick)) 256 else 128) or (if (composer.h(onShareClick)) 2048 else 1024) or
        (if (composer.h(onFavoriteClick)) 16384 else 8192) or (if (composer.h(onPlayClick)) 131072 else 65536)
    if (composer.O(dirty and 1, (0x12493 and dirty) != 74898)) {
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.ShareBottomSheet (ShareBottomSheet.kt:33)")
        }
        val companion = u1.n_2.a
        val fillWidth = androidx.compose.foundation.layout.b_2.c(companion, 1.0f)
        val sheetColor = rb.a_2.v(composer).c()
        val rectangle = b2.q_2.b
        val backgroundModifier = x.n_2.d(fillWidth, sheetColor, rectangle)
        val verticalPadding = 16f
        val columnModifier = d0.k.u(backgroundModifier, 0.0f, verticalPadding, 1)
        val columnPolicy = d0.a0_2.a(d0.i_2.g(4f), u1.d_2.m, composer, 6)
        val keyHash = f1.z_2.t(composer)
        val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composer.l()
        val materialized = wk.a_2.A(composer, columnModifier)
        val nodeFactory = u2.l_2.b
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        f1.z_2.D(composer, columnPolicy, u2.l_2.f)
        f1.z_2.D(composer, localMap, u2.l_2.e)
        val setCompoundKey = u2.l_2.g
        if (composer.S || composer.L() != compoundKey) {
            kotlin.jvm.internal.k.z(compoundKey, composer, compoundKey, setCompoundKey)
        }
        f1.z_2.D(composer, materialized, u2.l_2.d)
        d0.k.d(composer, androidx.compose.foundation.layout.b_2.k(companion, 8f))
        // Play and bookmark entries are shown only while audio is playing. Share and copy are
        // always present.
        if (isPlaying) {
            composer.X(2115725797)
            DetailItem(
                R.drawable.ic_play,
                "\u067e\u062e\u0634 \u0627\u0632 \u0627\u06cc\u0646\u062c\u0627",
                rb.a_2.v(composer).m(),
                onPlayClick,
                composer,
                (dirty shr 6 and 0x1c00) or 0x30,
                0,
            )
            val dividerWidth = androidx.compose.foundation.layout.b_2.c(companion, 1.0f)
            val dividerHeight = 1f
            d0.k.d(
                composer,
                x.n_2.d(androidx.compose.foundation.layout.b_2.d(dividerWidth, dividerHeight), rb.a_2.v(composer).e(), rectangle),
            )
            DetailItem(
                if (isFavorite) R.drawable.ic_remove_bookmark else R.drawable.ic_add_bookmark,
                if (isFavorite) {
                    "\u062d\u0630\u0641 \u0646\u0634\u0627\u0646\u0647\u200c\u06af\u0630\u0627\u0631\u06cc"
                } else {
                    "\u0646\u0634\u0627\u0646\u0647\u200c\u06af\u0630\u0627\u0631\u06cc"
                },
                0L,
                onFavoriteClick,
                composer,
                dirty shr 3 and 0x1c00,
                4,
            )
            d0.k.d(
                composer,
                x.n_2.d(
                    androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.b_2.c(companion, 1.0f), dividerHeight),
                    rb.a_2.v(composer).e(),
                    rectangle,
                ),
            )
        } else {
            composer.X(2114129235)
        }
        composer.p(false)
        DetailItem(R.drawable.ic_share, wk.a_2.J(R.string.label_share_verse, composer), 0L, onShareClick, composer, dirty and 0x1c00, 4)
        d0.k.d(
            composer,
            x.n_2.d(
                androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.b_2.c(companion, 1.0f), 1f),
                rb.a_2.v(composer).e(),
                rectangle,
            ),
        )
        DetailItem(R.drawable.ic_copy, wk.a_2.J(R.string.label_copy, composer), 0L, onCopyClick, composer, dirty shl 3 and 0x1c00, 4)
        d0.k.d(composer, androidx.compose.foundation.layout.b_2.k(companion, verticalPadding))
        composer.p(true)
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = ShareBottomSheetRestart(isPlaying, isFavorite, onCopyClick, onShareClick, onFavoriteClick, onPlayClick, changed)
    }
}

fun buildShareText(
    content: ContentRef,
    bookId: Int,
    isPartContent: Boolean,
    bookTitle: String,
    chapter: IndexedItem,
    translatorId: Int?,
    reciterId: Int?,
): String {
    // Quran verses get a surah or juz link. Other books link to the chapter with a content_id
    // query.
    val isVerse = content is QuranVerse
    val empty = ""
    if (isVerse) {
        val name = chapter.name
        val verse = content as QuranVerse
        val verseNumber = verse.verseNo
        val header = name + "\u060c  \u0622\u06cc\u0647 " + verseNumber
        // Full-surah content links by surah index and verse number, while part content links by
        // chapter id and book id.
        val link = if (!isPartContent) {
            kotlin.jvm.internal.k.p(chapter.index.toInt(), verseNumber, "https://app.example/v/quran/surah/", "/")
        } else {
            kotlin.jvm.internal.k.p(chapter.id, bookId, "https://app.example/v/quran/juz/", "/")
        }
        val arabicText = verse.text
        val translationText = verse.translation
        val translation = translationText ?: empty
        return android.support.v4.media.d_2.C(
            StringBuilder().append(arabicText).append("\n").append(translation).append("\n\n").append(header),
            "\n\n\u0642\u0631\u0622\u0646\u060c \u0645\u0641\u0627\u062a\u06cc\u062d\u060c \u0627\u0630\u0627\u0646\u06af\u0648\u060c \u062a\u0642\u0648\u06cc\u0645 | \u0646\u0645\u0648\u0646\u0647\n",
            link,
        )
    }
    val header = w3.a_2.e(bookTitle, "\u060c ", chapter.name)
    val text = content.text
    val translationText = content.translation
    val translation = translationText ?: empty
    val chapterId = chapter.id
    val contentId = content.id
    // Optional translator and reciter parameters are appended only when ids are given.
    val translatorParam = if (translatorId != null) kotlin.jvm.internal.k.q(translatorId, "&&translator_id=") else null
    val reciterParam = if (reciterId != null) kotlin.jvm.internal.k.q(reciterId, "&&reciter=") else null
    val builder = StringBuilder()
    builder.append(text)
    builder.append("\n")
    builder.append(translation)
    builder.append("\n\n")
    builder.append(header)
    k3.o_2.m(
        chapterId,
        contentId,
        "\n\n\u0642\u0631\u0622\u0646\u060c \u0645\u0641\u0627\u062a\u06cc\u062d\u060c \u0627\u0630\u0627\u0646\u06af\u0648\u060c \u062a\u0642\u0648\u06cc\u0645 | \u0646\u0645\u0648\u0646\u0647\nhttps://app.example/app/books/-/chapters/",
        "?content_id=",
        builder,
    )
    // A missing parameter adds nothing to the link (d_2.C would append a null as "null").
    return android.support.v4.media.d_2.C(builder, translatorParam ?: "", reciterParam ?: "")
}

fun AudioTimeline(
    playerState: uk.a_2<*>,
    onSeekAudio: uk.c_2<*, *>,
    modifier: u1.q_2,
    composer: f1.r_2,
    changed: Int,
) {
    composer.Z(1471076274)
    val dirty = changed or (if (composer.h(playerState)) 4 else 2) or (if (composer.h(onSeekAudio)) 32 else 16) or 0x180
    val usedModifier: u1.q_2
    if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.AudioTimeline (BookContentScreen.kt:2248)")
        }
        // A missing player state counts as position 0 and duration 0.
        val position = ((playerState.invoke() as PlayerState?)?.currentPosition ?: 0L).toFloat()
        val duration = ((playerState.invoke() as PlayerState?)?.duration ?: 0L).toFloat()
        val rememberedSource = composer.L()
        val empty = f1.m_2.a
        val interactionSource = (if (rememberedSource == empty) w3.a_2.b(composer) else rememberedSource) as b0.k
        // Slider state is seeded from the first position only. Later position changes reach it
        // through the sync effect keyed on position.
        var sliderValue = composer.L()
        if (sliderValue == empty) {
            sliderValue = androidx.compose.runtime.mutableFloatStateOf(position)
            composer.i0(sliderValue)
        }
        val sliderState = sliderValue as f1.f1_2
        var dragging = composer.L()
        if (dragging == empty) {
            dragging = f1.z_2.y(false)
            composer.i0(dragging)
        }
        val isDragging = dragging as f1.a1_2<Any?>
        val positionChanged = composer.c(position)
        var syncEffect = composer.L()
        // The sync effect is rebuilt when the position changes, so it can skip updates while the
        // user is dragging.
        if (positionChanged || syncEffect == empty) {
            syncEffect = SliderSyncEffect(position, isDragging, sliderState, null)
            composer.i0(syncEffect)
        }
        f1.z_2.f(composer, position, syncEffect as uk.e_2<*, *, *>)
        val seekMask = dirty and 0x70
        var dragEffect = composer.L()
        // Bit 32 in the 0x70 slot means onSeekAudio changed, so the drag effect and the
        // value-change callback are rebuilt with the new callback.
        if (seekMask == 32 || dragEffect == empty) {
            dragEffect = SliderDragEffect(interactionSource, onSeekAudio, sliderState, isDragging, null, 0)
            composer.i0(dragEffect)
        }
        f1.z_2.f(composer, interactionSource, dragEffect as uk.e_2<*, *, *>)
        val boxPolicy = d0.r_2.d(u1.d_2.a, false)
        val keyHash = f1.z_2.t(composer)
        val compoundKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composer.l()
        val companion = u1.n_2.a
        val materialized = wk.a_2.A(composer, companion)
        val nodeFactory = u2.l_2.b
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        f1.z_2.D(composer, boxPolicy, u2.l_2.f)
        f1.z_2.D(composer, localMap, u2.l_2.e)
        val setCompoundKey = u2.l_2.g
        if (composer.S || composer.L() != compoundKey) {
            kotlin.jvm.internal.k.z(compoundKey, composer, compoundKey, setCompoundKey)
        }
        f1.z_2.D(composer, materialized, u2.l_2.d)
        val sliderPosition = sliderState.j()
        val absDuration = Math.abs(duration)
        // The slider range never collapses below one unit.
        val maxValue = if (absDuration < 1.0f) 1.0f else absDuration
        val range = zk.a_2(0.0f, maxValue)
        val thumbColor = rb.a_2.v(composer).m()
        val activeTrackColor = rb.a_2.v(composer).m()
        val inactiveTrackColor = rb.a_2.v(composer).e()
        val sliderColors = bookSliderColors(thumbColor, rb.a_2.v(composer).k(), activeTrackColor, inactiveTrackColor, composer, 1008)
        var onValueChange = composer.L()
        if (seekMask == 32 || onValueChange == empty) {
            onValueChange = SliderValueChange(onSeekAudio, sliderState, isDragging)
            composer.i0(onValueChange)
        }
        z4_2.b(sliderPosition, onValueChange as uk.c_2<*, *>, null, false, range, null, interactionSource, sliderColors, composer, 12582912, 108)
        composer.p(true)
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        usedModifier = companion
    } else {
        composer.R()
        usedModifier = modifier
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = ComposeRestartLambda(playerState, onSeekAudio, usedModifier, changed, 19)
    }
}

fun TelralorProgressBar(
    type: String,
    startPage: Int,
    endValue: Int,
    currentPage: Int,
    juz: Int,
    hizb: Int,
    modifier: u1.q_2,
    composer: f1.r_2,
    changed: Int,
) {
    composer.Z(-769690617)
    val dirty = changed or (if (composer.f(type)) 4 else 2) or (if (composer.d(startPage)) 32 else 16) or
        (if (composer.d(endValue)) 256 else 128) or (if (composer.d(currentPage)) 2048 else 1024) or
        (if (composer.d(juz)) 16384 else 8192) or (if (composer.d(hizb)) 131072 else 65536) or 0x180000
    val usedModifier: u1.q_2
    if (composer.O(dirty and 1, (0x92493 and dirty) != 599186)) {
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.content.TelralorProgressBar (BookContentScreen.kt:1926)")
        }
        // Page count of the telralor span, floored at 1 so the later division never divides by zero.
        // An unknown type yields 0, and then fraction is NaN.
        val totalPages: Int = when (type) {
            "PAGE" -> {
                val count = endValue - startPage + 1
                if (count < 1) 1 else count
            }
            "HIZB" -> {
                // A hizb telralor ends on the last page of hizb endValue, so the span is measured in
                // pages up to that page.
                val count = hizbEndPage(endValue) - startPage + 1
                if (count < 1) 1 else count
            }
            "JUZ" -> {
                // A juz telralor ends on the last page of juz endValue. Example: if
                // juzEndPage(endValue) is 41 and startPage is 22, totalPages is 20.
                val count = juzEndPage(endValue) - startPage + 1
                if (count < 1) 1 else count
            }
            else -> 0
        }
        // Progress fraction: pages read from startPage through currentPage, clamped to
        // 0..totalPages. Example: startPage 10, currentPage 14, totalPages 20 gives 5/20 = 0.25,
        // so percent is 25.
        val fraction = (currentPage - startPage + 1).coerceIn(0, totalPages).toFloat() / totalPages
        val percent = (100 * fraction).toInt()
        val label: String = when (type) {
            "PAGE" -> if ((if (currentPage > totalPages) totalPages else currentPage) == endValue) {
                composer.X(-938281380)
                composer.p(false)
                kotlin.jvm.internal.k.q(if (currentPage <= totalPages) currentPage else totalPages, "\u0635\u0641\u062d\u0647 ")
            } else {
                composer.X(-938279442)
                val text = wk.a_2.K(
                    R.string.telralor_progress_page,
                    arrayOf<Any>(if (currentPage <= totalPages) currentPage else totalPages, endValue),
                    composer,
                )
                composer.p(false)
                text
            }
            "HIZB" -> if (currentPage == juzEndPage(endValue)) {
                composer.X(-938264358)
                composer.p(false)
                "\u062d\u0632\u0628 " + hizb + "\u060c \u0635\u0641\u062d\u0647 " + currentPage
            } else {
                composer.X(-938262413)
                val text = wk.a_2.K(R.string.telralor_progress_hizb, arrayOf<Any>(hizb, currentPage, hizbEndPage(endValue)), composer)
                composer.p(false)
                text
            }
            "JUZ" -> if (currentPage == juzEndPage(endValue)) {
                composer.X(-938273895)
                composer.p(false)
                "\u062c\u0632\u0621 " + juz + "\u060c \u0635\u0641\u062d\u0647 " + currentPage
            } else {
                composer.X(-938271984)
                val text = wk.a_2.K(R.string.telralor_progress_juz, arrayOf<Any>(juz, currentPage, juzEndPage(endValue)), composer)
                composer.p(false)
                text
            }
            else -> ""
        }
        // The progress content is laid out right-to-left whatever the ambient layout direction is.
        f1.z_2.a(
            v2.j1_2.n.a(r3.m_2.Rtl),
            n1.f_2.d(-1042950329, TelralorProgressContent(fraction, percent, label), composer),
            composer,
            56,
        )
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
        usedModifier = u1.n_2.a
    } else {
        composer.R()
        usedModifier = modifier
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = TelralorProgressBarRestart(type, startPage, endValue, currentPage, juz, hizb, usedModifier, changed)
    }
}

/**
 * The snackbar is launched in the given scope, so it does not block the caller. Its lifetime
 * follows that scope.
 */
fun showSnackbar(coroutineScope: il.z_2, snackbarHostState: y0.d4, context: android.content.Context, message: String, withDismissAction: Boolean) {
    il.c0_2.y(coroutineScope, null, null, h0.w_2(snackbarHostState, withDismissAction, message, context, null, 2), 3)
}
