/*
 * Renders the auto scroll speed panel as a function of an animated scope, the composer and a
 * change mask. Each call prepares three callbacks: a size callback, a speed selection and a close
 * action. It reuses what composer.L() returns unless an input changed, then passes all three with
 * the current speed to AutoScrollController. Selection and close both report through onEvent and
 * touch the shared hideJob, visible and sheetExpanded holders.
 */
package overlay

import app.book.audio.AutoScrollController
import app.book.audio.SetAutoScrollSpeed
import app.book.audio.SizeChangeCallback
import app.book.audio.UpdateIsAutoScroll
import app.book.audio.closePlayerSheet
import app.book.audio.dismiss
import app.content.TextSettings
import f1.*

/**
 * BookContentLambda's second bottom overlay (kind 1, written from its call and the book reader's
 * twin screen, BookReaderScreen's speed controller): while auto scroll is on and the overlay is
 * shown, BookContentScreenKt's AutoScrollController, its height kept as the panel height (as the
 * control panel's SizeChangeCallback keeps it); a chosen speed is handed to the actioner
 * (SetAutoScrollSpeed) and restarts the overlay's hide timer; its close icon hides it and turns
 * auto scroll off (UpdateIsAutoScroll), as the twin's close does.
 */
class OverlayContent(
    val density: r3.c_2,
    val scope: il.z_2,
    val onEvent: Function1<*, *>,
    val panelHeight: f1.a1_2<r3.f_2>,
    val textSettings: f1.y2_2<TextSettings?>,
    val hideJob: f1.a1_2<Any?>,
    val visible: f1.a1_2<Any?>,
    val sheetExpanded: f1.a1_2<Any?>,
    val showJob: f1.a1_2<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (u.e0_2, f1.r_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(animatedScope: u.e0_2, composer: f1.r_2, changed: Int) {
        val empty = f1.m_2.a
        val densityChanged = composer.f(density)
        var sizeSlot = composer.L()
        // A new SizeChangeCallback is made only when composer.f reports a change of density or the
        // slot is the empty marker; otherwise the returned slot is used as it is.
        if (densityChanged || sizeSlot === empty) {
            sizeSlot = SizeChangeCallback(density, panelHeight, 0)
            composer.i0(sizeSlot)
        }
        val modifier = s2.b0_2.k(u1.n_2.a, sizeSlot as (Any?) -> Unit)
        // The stored speed as the book reader's twin maps it (app.book2.autoScrollSpeedOf).
        val speed = app.book2.autoScrollSpeedOf(textSettings.value!!.scrollSpeed.value)
        // or, not ||, so both composer calls always run, each with its input, even when the first
        // already reports a change.
        val eventChanged = composer.f(onEvent) or composer.h(scope)
        var selectSlot = composer.L()
        if (eventChanged || selectSlot === empty) {
            // Example: a selection with ordinal 2 is stored as 3f. The first PrayerOffsetSource
            // entry whose value is 3f is sent, or Slow when none matches. The hide timer then
            // restarts.
            selectSlot = { selected: Any? ->
                // The chosen speed stored as the reader stores it (ordinal + 1), read back by the text settings' rule.
                val stored = (selected as app.book2.AutoScrollSpeed).ordinal + 1f
                (onEvent as (Any?) -> Any?)(SetAutoScrollSpeed(app.content.PrayerOffsetSource.entries.firstOrNull { it.value == stored } ?: app.content.PrayerOffsetSource.Slow))
                closePlayerSheet(scope, hideJob, visible)
            }
            composer.i0(selectSlot)
        }
        var closeSlot = composer.L()
        // The close slot shares eventChanged with the select slot, so a new onEvent or scope
        // rebuilds both together.
        if (eventChanged || closeSlot === empty) {
            closeSlot = {
                dismiss(visible)
                sheetExpanded.value = false
                (onEvent as (Any?) -> Any?)(UpdateIsAutoScroll(false))
            }
            composer.i0(closeSlot)
        }
        // A mask of 0 is passed on; the changed argument received here is not forwarded.
        AutoScrollController(modifier, speed, selectSlot as uk.c_2<*, *>, closeSlot as uk.a_2<*>, composer, 0)
    }
}
