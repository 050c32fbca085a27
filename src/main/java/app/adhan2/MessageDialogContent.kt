/*
 * Composes the message dialog's body from five untyped captures: the message, a dismiss callback,
 * the button and message-list callbacks, and the shared "don't show again" state. invoke casts
 * them and, unless it skips, emits a column node. The column holds the picture when there is one,
 * the title, the body, the button, the message-list link, and a row with the checkbox and its
 * label. The button and the link each get a MessageDialogAction stored in the composition and
 * rebuilt only when the callbacks it captures change. Both read the same checkbox state, so a tick
 * made before a click reaches both callbacks.
 */
package app.adhan2

import app.designsystem.component.AppButton
import d0.e2_2
import androidx.compose.ui.layout.MeasurePolicy as g2_2
import androidx.compose.foundation.layout.height
import images.RemoteImages
import ir.obronix.android.R
import model.HomeMessage
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme
import y0.i7_2
import f1.*
import app.fonts.titleStyle
import app.fonts.bodyStyle
import app.fonts.labelStyle

/**
 * The message dialog's content (ListWriter2's kind 0, which hands on to it): the message's
 * picture, title and body, its button, the link to the messages list and "don't show again".
 * [kind] picks the body; app.util.StringUtils.MessageDialog makes only 0.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class MessageDialogContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Function<*>,
    @JvmField val fourth: Any?,
    @JvmField val fifth: f1.a1_2<*>,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        // Each capture is cast to its expected type, so passing them in another order throws
        // ClassCastException as soon as the dialog composes.
        val message = first as HomeMessage
        val onDismiss = second as Function1<*, *>
        val onButtonClick = third as Function1<*, *>
        val onMessagesClick = fourth as Function1<*, *>
        val hideForeverState = fifth as f1.a1_2<*>
        val composer = composerArg as f1.r_2
        val changedFlags = changed as Int
        // Bit 0 of the changed flags forces composition; when bits 0 and 1 equal 2, every
        // parameter is known unchanged, so the body may be skipped.
        if (composer.O(changedFlags and 1, (changedFlags and 3) != 2)) {
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.feature.home.MessageDialog.<anonymous> (MessageDialog.kt:50)")
            }
            val modifier = u1.n_2.a
            val fullWidth = androidx.compose.foundation.layout.b_2.c(modifier, 1.0f)
            // 16, with 8 and 12 below, are the spacing values handed to the modifier and gap calls
            // that follow. Changing spacing changes every call that receives it, including the
            // column's own modifier chain.
            val spacing = 16f
            val clipped = y1.g_2.b(fullWidth, l0.f_2.b(spacing))
            val backgroundColor = AppTheme.colors(composer).background
            val rectangleShape = b2.q_2.b
            val columnModifier = d0.k.s(x.n_2.d(clipped, backgroundColor, rectangleShape), spacing)
            val horizontalAlignment = u1.d_2.n
            val columnPolicy = d0.a0_2.a(d0.i_2.c, horizontalAlignment, composer, 48)
            val compoundKey = f1.z_2.t(composer)
            // Folds the 64-bit compound key into an Int by XOR-ing its high half into its
            // low half, so both halves affect the hash stored on the node.
            val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
            val localMap = composer.l()
            val materialized = wk.a_2.A(composer, columnModifier)
            val nodeFactory = u2.l_2.b
            // Node emission order matters: start the node, create it or reuse it, then
            // apply the measure policy, locals, key hash and modifier.
            composer.b0()
            // When inserting, a new layout node is created from the factory; otherwise the
            // existing node is reused.
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = u2.l_2.f
            f1.z_2.D(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = u2.l_2.e
            f1.z_2.D(composer, localMap, setLocalMap)
            val setCompositeKeyHash = u2.l_2.g
            // The key hash is written only when inserting or when the remembered value
            // differs, which skips redundant updates on recomposition.
            if (composer.S || !kotlin.jvm.internal.m_2.a(composer.L(), keyHash)) {
                kotlin.jvm.internal.k.z(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            val setModifier = u2.l_2.d
            f1.z_2.D(composer, materialized, setModifier)
            // A null imageUrl only drops the picture; the call after the branch runs either way.
            val imageUrl = message.imageUrl
            // Both branches open a group under a distinct key, so the presence or absence
            // of an image does not shift the slots of the content that follows.
            if (imageUrl == null) {
                composer.X(1742319620)
                composer.p(false)
            } else {
                composer.X(1742319621)
                // The image fills the width at 180 units tall with corners clipped at 8,
                // on the surface-variant background.
                RemoteImages.Image(imageUrl,
                        x.n_2.d(y1.g_2.b(androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.b_2.c(modifier,
                        1.0f), 180f), l0.f_2.b(8f)), AppTheme.colors(composer).surfaceVariant, rectangleShape), null, androidx.compose.ui.layout.ContentScale.Crop, null, composer, 1572912,
                        4024)
                composer.p(false)
            }
            d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, spacing))
            // The title is drawn in bold with the primary text colour, and the body below uses the
            // body style with the secondary text colour.
            val title = message.title
            val titleStyle = AppTheme.typography(composer).titleStyle
            val fontWeight = j3.s_2.Bold
            val titleColor = AppTheme.colors(composer).textPrimary.value.toLong()
            i7_2.b(title, d0.k.u(modifier, spacing, 0.0f, 2), titleColor, 0L, fontWeight, null, 0L, null, q3.k(3), 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 196656, 0, 64984)
            val smallSpacing = 8f
            d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, smallSpacing))
            val body = message.body
            val bodyStyle = AppTheme.typography(composer).bodyStyle
            val bodyColor = AppTheme.colors(composer).textSecondary.value.toLong()
            i7_2.b(body, d0.k.u(modifier, spacing, 0.0f, 2), bodyColor, 0L, null, null, 0L, null, q3.k(5), 0L, 2, false, 2,
                    0, null, bodyStyle, composer, 48, 3120, 54776)
            d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, spacing))
            val buttonModifier = androidx.compose.foundation.layout.b_2.c(modifier, 1.0f)
            // The click lambda is rebuilt only when one of the captured callbacks changed,
            // or on first composition when the slot still holds the empty marker.
            val buttonChanged = composer.f(onDismiss) or composer.f(onButtonClick)
            var onClick = composer.L()
            val empty = f1.m_2.a
            if (buttonChanged || onClick === empty) {
                // The final argument selects which action the shared lambda class runs: 0
                // for the main button, 1 for the messages-list link.
                onClick = MessageDialogAction(onDismiss, onButtonClick, hideForeverState, 0)
                composer.i0(onClick)
            }
            // The button's click runs the stored handler, and its content is MessageButtonContent
            // kind 0, which shows the message's buttonText.
            AppButton(onClick as Function0<*>, buttonModifier, false, null, null, 0L, 0L, null,
                    n1.f_2.d(1650446452, MessageButtonContent(0, message), composer), composer, 100663344, 252)
            val mediumSpacing = 12f
            d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, mediumSpacing))
            val messagesListText = wk.a_2.J(R.string.messages_list, composer)
            val labelStyle = AppTheme.typography(composer).labelStyle
            // Same caching rule as the button handler, keyed on the dismiss and messages
            // callbacks instead.
            val listChanged = composer.f(onDismiss) or composer.f(onMessagesClick)
            var onListClick = composer.L()
            if (listChanged || onListClick === empty) {
                // MessageDialogAction runs whichever callback it is given second, here
                // onMessagesClick. Traced with the box ticked: onDismiss gets true, then
                // onMessagesClick gets true; with it unticked, both get false.
                onListClick = MessageDialogAction(onDismiss, onMessagesClick, hideForeverState, 1)
                composer.i0(onListClick)
            }
            // The link text itself is the click target and carries the handler just built.
            i7_2.b(messagesListText, androidx.compose.foundation.c_2.a(modifier, null, null, false, null, onListClick as Function0<*>, 28), 0L,
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65532)
            d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, mediumSpacing))
            val verticalAlignment = u1.d_2.k
            val intrinsicSize = androidx.compose.foundation.layout.IntrinsicSize.Min
            // IntrinsicSize.Min makes the row as tall as its children's minimum intrinsic height,
            // so the checkbox and its label share one height.
            val rowModifier = modifier.height(intrinsicSize)
            // The row centres its children vertically; the checkbox and its label sit side
            // by side.
            val rowPolicy: g2_2 = e2_2.a(d0.i_2.a, verticalAlignment, composer, 48)
            val rowCompoundKey = f1.z_2.t(composer)
            // Same fold as the column's, applied to the row's own compound key.
            val rowKeyHash = (rowCompoundKey xor (rowCompoundKey ushr 32)).toInt()
            val rowLocalMap = composer.l()
            val rowMaterialized = wk.a_2.A(composer, rowModifier)
            composer.b0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            // The row reuses the node factory and setter objects fetched for the column.
            f1.z_2.D(composer, rowPolicy, setMeasurePolicy)
            f1.z_2.D(composer, rowLocalMap, setLocalMap)
            if (composer.S || !kotlin.jvm.internal.m_2.a(composer.L(), rowKeyHash)) {
                kotlin.jvm.internal.k.z(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            f1.z_2.D(composer, rowMaterialized, setModifier)
            // The checkbox content is provided with a local set to false, and that local
            // covers only this subtree.
            f1.z_2.a(androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement provides false, n1.f_2.d(377815434, MessageCheckboxContent(hideForeverState, 0), composer), composer, 56)
            // The label follows the checkbox in the row, in the label style and the primary text
            // colour.
            val doNotShowText = wk.a_2.J(R.string.do_not_show_forever, composer)
            val doNotShowStyle = AppTheme.typography(composer).labelStyle
            val doNotShowColor = AppTheme.colors(composer).textPrimary.value.toLong()
            i7_2.b(doNotShowText, d0.k.s(modifier, smallSpacing), doNotShowColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, doNotShowStyle, composer,
                    48, 0, 65528)
            // Closes the column and row node groups and ends the trace section when
            // tracing is active.
            if (kotlin.jvm.internal.k.D(composer, true, true)) {
                f1.t_2.d()
            }
        } else {
            // Reached only when the body is skipped; nothing is emitted, so the previous
            // output stays.
            composer.R()
        }
        // The function type needs a return value, so Unit is returned whether the body ran or was
        // skipped.
        return Unit
    }
}
