/*
 * Keeps the captured arguments of two dialog bodies and a controller in four untyped slots; invoke
 * casts them back by kind before composing. Each secondary constructor fixes which slot holds what
 * for its kind, so a constructor and its branch in invoke must change together. Kinds 20 and 21
 * can skip their whole body when shouldExecute answers false. Kind 22 instead calls
 * AutoScrollController again with its stored changed bits. Kind 21 is also the fallback branch, so
 * an unknown kind is read as 21 and throws on its first cast unless first is a String.
 */
package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import app.book.audio.AutoScrollController
import app.book.audio.BookContentUiState
import app.book.audio.TelralorEndBannerContent
import app.book.audio.QuranChapterViewModel
import app.book.audio.ResetAndInvokeAction
import app.book2.AutoScrollSpeed
import app.designsystem.component.AppButton
import app.designsystem.component.composeIn
import f1.shouldExecute
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * Compiled content lambdas of BookContentScreenKt (written from its calls there): kind 21 the
 * telralor progress dialog's content, which asks whether the reading reached [message]'s point:
 * its confirm (ResetAndInvokeAction) hides the dialog, saves the telralor's progress and goes back,
 * its cancel hides it and goes back unsaved (the dialog is opened by back itself); kind 20 the
 * telralor end dialog's content (on the screen's state: the actioner opens it when the next
 * segment lies past the telralor's end), the telralor's end banner over a confirm that, as kind
 * 21's, hides the dialog, saves the progress and goes back (ResetAndInvokeAction's variant 0, the
 * other of its two); kind 22 the
 * restart lambda of AutoScrollController (a recomposition calls it again with the captured
 * arguments).
 */
class ComposeContentLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    /** Kind 21: the progress dialog's [message], the view model, the screen's back and the dialog's visibility. */
    internal constructor(message: String, viewModel: QuranChapterViewModel, onBack: Function0<*>, visible: MutableState<Any?>, kind: Int) :
        this(kind, message, viewModel, onBack, visible, 0)

    /** Kind 20: the screen's state, the view model, the screen's back and the end dialog's visibility. */
    internal constructor(uiState: MutableState<Any?>, viewModel: QuranChapterViewModel, onBack: Function0<*>, visible: MutableState<Any?>, kind: Int) :
        this(kind, uiState, viewModel, onBack, visible, 0)

    /** Kind 22: AutoScrollController's arguments and its changed bits. */
    constructor(
        modifier: Modifier, speed: AutoScrollSpeed, onSpeedSelected: Function1<*, *>, onCloseIconClick: Function0<*>, changed: Int, kind: Int,
    ) : this(kind, modifier, speed, onSpeedSelected, onCloseIconClick, changed)

    /**
     * changedBits is the mask the composer passes on this call. The stored changed field is read
     * only by kind 22.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedBits: Int) {
        when (kind) {
            // The four stored arguments go through unchanged. The low bit of the stored changed is
            // always set before it is passed on, whatever bits were captured.
            22 -> AutoScrollController(
                first as Modifier, second as AutoScrollSpeed, third as uk.c_2<*, *>, fourth as uk.a_2<*>, composer,
                f1.z_2.G(changed or 1),
            )
            20 -> {
                // The screen state is read at each composition, so the banner shows the
                // nextSegmentName of the latest state. The cast throws if the state holds anything
                // other than a BookContentUiState.
                val state = (first as MutableState<Any?>).value as BookContentUiState
                val viewModel = second as QuranChapterViewModel
                val onBack = third as Function0<Any?>
                val visible = fourth as MutableState<Any?>
                // When shouldExecute answers false, the group is skipped and nothing below is
                // composed. Its second argument is false only when the low two bits are exactly 2.
                // For example, changedBits 2 passes (0, false), while 3 passes (1, true).
                if (!composer.shouldExecute(changedBits and 1, (changedBits and 3) != 2)) {
                    composer.skipToGroupEnd()
                    return
                }
                composeIn(composer) {
                    // The background comes before the padding, so the rounded 24dp surface also
                    // covers the 16dp inset.
                    Column(Modifier.background(ObronixTheme.colors.background, RoundedCornerShape(24.dp)).padding(16.dp)) {
                        Row(Modifier.fillMaxWidth(), Arrangement.Center, Alignment.CenterVertically) {
                            TelralorEndBannerContent(true, state.nextSegmentName)
                        }
                        Spacer(Modifier.height(24.dp))
                        // The action is rebuilt on every composition from the same captures, so it
                        // always acts on this lambda's current viewModel, onBack and visible.
                        AppButton(onClick = ResetAndInvokeAction(viewModel, onBack, visible, 0) as () -> Unit, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.telralor_confirm))
                        }
                    }
                }
            }
            else -> {
                // Kind 21 and every unrecognised kind land here. The casts throw
                // ClassCastException if the slots were filled through another kind's constructor.
                val message = first as String
                val viewModel = second as QuranChapterViewModel
                val onBack = third as Function0<Any?>
                val visible = fourth as MutableState<Any?>
                if (!composer.shouldExecute(changedBits and 1, (changedBits and 3) != 2)) {
                    composer.skipToGroupEnd()
                    return
                }
                composeIn(composer) {
                    Column(Modifier.background(ObronixTheme.colors.background, RoundedCornerShape(24.dp)).padding(16.dp)) {
                        Text(message, Modifier.fillMaxWidth(), color = ObronixTheme.colors.onBackground, style = ObronixTheme.typography.body1)
                        Spacer(Modifier.height(24.dp))
                        AppButton(onClick = ResetAndInvokeAction(viewModel, onBack, visible, 1) as () -> Unit, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.telralor_confirm))
                        }
                        // Cancel sets visible to false before onBack runs, so the dialog is
                        // already closed when back handling starts. The background-coloured
                        // container sets this button apart from confirm's default colours.
                        AppButton(
                            onClick = { visible.value = false; onBack() }, modifier = Modifier.fillMaxWidth(),
                            containerColor = ObronixTheme.colors.background, contentColor = ObronixTheme.colors.onBackground,
                        ) {
                            Text(stringResource(R.string.cancel))
                        }
                    }
                }
            }
        }
    }
}
