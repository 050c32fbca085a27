/*
 * Supplies composable bodies for several confirm-or-cancel popups through one function object,
 * with kind picking which one. Kinds 0 and 3 build their content inline: a column drawn on the
 * scheme background with a shape, holding title and message texts and then the actions. In both,
 * onConfirm goes to an AppButton and onCancel to a second button or a text. Every other kind
 * forwards both callbacks, in the same order, to a named composable together with flags from
 * f1.z_2.G, and ignores the changed argument. Colors and typography are read from the app theme on
 * each composition.
 */
package app.audio

import app.confirm.ConfirmDialog
import app.designsystem.component.AppButton
import app.notification.NotificationPermissionPopup
import app.notification.allowButtonContent
import app.popup.ActionPopup
import app.res.materializeModifier
import app.res.resolveString
import app.sheet.SheetDialog
import app.sheet.SheetPrompt
import ir.obronix.android.core.designsystem.theme.ObronixTheme.colors as appColors
import ir.obronix.android.core.designsystem.theme.ObronixTheme.shapes as appShapes
import ir.obronix.android.core.designsystem.theme.ObronixTheme.typography as appTypography
import ir.obronix.android.R
import f1.*

/**
 * Composable bodies that take a confirm and a cancel callback, selected by [kind].
 */
class ReminderDialogContent(
    val onConfirm: (() -> Unit),
    val onCancel: (() -> Unit),
    val kind: Int,
) : (f1.r_2, Int) -> Unit {
    // flags is discarded; only the two callbacks and kind are kept.
    constructor(
        onConfirm: (() -> Unit),
        onCancel: (() -> Unit),
        flags: Int,
        kind: Int
    ) : this(onConfirm, onCancel, kind)

    // Any kind above 6, or a negative kind, falls to ActionPopup in the else branch.
    override fun invoke(composer: f1.r_2, changed: Int) {
        when (kind) {
            0 -> {
                // When composer.O returns false, the branch only calls composer.R and emits none
                // of the dialog.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.home.banners.event.ConfirmDeactivatingReminderDialogs.<anonymous> (EventScreen.kt:503)")
                    }
                    val background = appColors(composer).background
                    // h (24) goes to l0.f_2.b for the shape and later to b_2.k before the buttons.
                    // v (16) goes to d0.k.s for the outer modifier and to d0.k.w for the message.
                    val h = 24f
                    val shape = l0.f_2.b(h)
                    val base = u1.n_2.a
                    val withBackground = x.n_2.d(base, background, shape)
                    val v = 16f
                    val padded = d0.k.s(withBackground, v)
                    // Column node: measure policy, locals, key hash and modifier.
                    val measurePolicy = d0.a0_2.a(d0.i_2.c, u1.d_2.m, composer, 0)
                    val keyHash = f1.z_2.t(composer)
                    // Same 64-bit to Int fold as the other bodies: the high 32 bits are xored into
                    // the low 32. For example, 0x0000000500000003 gives 6.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.l()
                    val materialized = materializeModifier(composer, padded)
                    val factory = u2.l_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    f1.z_2.D(composer, measurePolicy, u2.l_2.f)
                    f1.z_2.D(composer, locals, u2.l_2.e)
                    val setHash = u2.l_2.g
                    // The hash is rewritten only when S is true or L() returns a different value.
                    if (composer.S || composer.L() != hash) {
                        kotlin.jvm.internal.k.z(hash, composer, hash, setHash)
                    }
                    f1.z_2.D(composer, materialized, u2.l_2.d)
                    val titleModifier = androidx.compose.foundation.layout.b_2.c(base, 1.0f)
                    val titleStyle = appTypography(composer).title
                    val titleWeight = j3.s_2.Bold
                    val titleColor = appColors(composer).onBackground
                    // The title uses bold weight, the title style and onBackground, from the
                    // string label_disable_reminder.
                    y0.i7_2.b(
                        resolveString(R.string.label_disable_reminder, composer), titleModifier, titleColor, 0L,
                        titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                        196656, 0, 65496
                    )
                    val messageModifier = androidx.compose.foundation.layout.b_2.c(
                        d0.k.w(base, 0.0f, v, 0.0f, 0.0f, 13), 1.0f
                    )
                    val messageStyle = appTypography(composer).body
                    val messageWeight = j3.s_2.Normal
                    val messageColor = appColors(composer).onBackground
                    // The message differs from the title in style and weight, and its modifier
                    // adds d0.k.w with v in one slot before b_2.c.
                    y0.i7_2.b(
                        resolveString(R.string.message_disable_reminder, composer), messageModifier, messageColor, 0L,
                        messageWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer,
                        196656, 0, 65496
                    )
                    d0.k.d(composer, androidx.compose.foundation.layout.b_2.k(base, h))
                    val confirmModifier = androidx.compose.foundation.layout.b_2.c(base, 1.0f)
                    val confirmContent = confirmButtonContent
                    // Confirm passes 0L in both color slots, whereas cancel below passes the
                    // scheme's background and onBackground there. The two buttons therefore differ
                    // in those colors, their content and the callback they call.
                    AppButton(
                        onConfirm, confirmModifier, false, null, null, 0L, 0L, null, confirmContent, composer,
                        100663344, 252
                    )
                    val cancelModifier = androidx.compose.foundation.layout.b_2.c(base, 1.0f)
                    val cancelTextColor = appColors(composer).onBackground
                    val cancelBackground = appColors(composer).background
                    val cancelContent = cancelButtonContent
                    AppButton(
                        onCancel, cancelModifier, false, null, null, cancelBackground, cancelTextColor, null,
                        cancelContent, composer, 100663344, 156
                    )
                    composer.p(true)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }

            1 -> {
                // Forwards to ConfirmDeactivatingReminderDialogs with flags from G(7). The other
                // forwarding kinds all use G(1).
                val flags = f1.z_2.G(7)
                ConfirmDeactivatingReminderDialogs(onConfirm, onCancel, composer, flags)
            }

            2 -> {
                val flags = f1.z_2.G(1)
                ConfirmDialog(onConfirm, onCancel, composer, flags)
            }

            3 -> {
                // The notification popup body follows the same gate and node setup as kind 0, with
                // a different shape, padding and alignment.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.ntfy.NotificationPermissionPopup.<anonymous> (NotificationPermissionPopup.kt:32)")
                    }
                    val background = appColors(composer).background
                    appShapes(composer).container
                    // The popup's shape is built from four equal 20f corners passed to l0.e_2.
                    val corner = l0.c_2(20f)
                    val shape = l0.e_2(corner, corner, corner, corner)
                    val base = u1.n_2.a
                    val withBackground = x.n_2.d(base, background, shape)
                    val h = 24f
                    // h (24) is passed twice to d0.k.t and again to b_2.d before the allow button.
                    val padded = d0.k.t(withBackground, h, h)
                    val centered = u1.d_2.n
                    // Column node: measure policy, locals, key hash and modifier.
                    val measurePolicy = d0.a0_2.a(d0.i_2.c, centered, composer, 48)
                    val keyHash = f1.z_2.t(composer)
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.l()
                    val materialized = materializeModifier(composer, padded)
                    val factory = u2.l_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    f1.z_2.D(composer, measurePolicy, u2.l_2.f)
                    f1.z_2.D(composer, locals, u2.l_2.e)
                    val setHash = u2.l_2.g
                    if (composer.S || composer.L() != hash) {
                        kotlin.jvm.internal.k.z(hash, composer, hash, setHash)
                    }
                    f1.z_2.D(composer, materialized, u2.l_2.d)
                    val titleModifier = androidx.compose.foundation.layout.b_2.c(base, 1.0f)
                    val title = resolveString(R.string.notification_popup_title, composer)
                    val titleStyle = appTypography(composer).title
                    val titleWeight = j3.s_2.Bold
                    // The title, description and decline texts all pass q3.k(3) in the same slot,
                    // whereas the texts of kind 0 leave it null.
                    y0.i7_2.b(
                        title, titleModifier, appColors(composer).onBackground, 0L, titleWeight, null, 0L, null,
                        q3.k(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 196656, 0, 64984
                    )
                    d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(base, 16f))
                    val descriptionModifier = androidx.compose.foundation.layout.b_2.c(base, 1.0f)
                    val description = resolveString(R.string.notification_popup_description, composer)
                    val descriptionStyle = appTypography(composer).body
                    y0.i7_2.b(
                        description, descriptionModifier, appColors(composer).onBackground, 0L, null, null, 0L, null,
                        q3.k(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65016
                    )
                    d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(base, h))
                    val allowModifier = androidx.compose.foundation.layout.b_2.c(base, 1.0f)
                    // The allow button calls onConfirm with allowButtonContent, and an 8f gap from
                    // b_2.d follows it.
                    AppButton(
                        onConfirm, allowModifier, false, null, null, 0L, 0L, null, allowButtonContent, composer,
                        100663344, 252
                    )
                    d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(base, 8f))
                    // The decline action is a text, not a button. onCancel is attached through
                    // androidx.compose.foundation.c_2.b in its modifier chain, and d0.k.u is then
                    // applied with 12f.
                    val declineModifier = d0.k.u(
                        androidx.compose.foundation.c_2.b(
                            androidx.compose.foundation.layout.b_2.c(base, 1.0f), false, null, null, onCancel, 15
                        ),
                        0.0f,
                        12f,
                        1
                    )
                    val decline = resolveString(R.string.notification_popup_decline, composer)
                    val declineStyle = appTypography(composer).label
                    y0.i7_2.b(
                        decline, declineModifier, appColors(composer).onBackground, 0L, null, null, 0L, null,
                        q3.k(3), 0L, 0, false, 0, 0, null, declineStyle, composer, 0, 0, 65016
                    )
                    composer.p(true)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }

            // Kinds 2, 4, 5, 6 and the else branch all use G(1) and differ only in the composable
            // they forward to.
            4 -> {
                val flags = f1.z_2.G(1)
                NotificationPermissionPopup(onConfirm, onCancel, composer, flags)
            }

            5 -> {
                val flags = f1.z_2.G(1)
                SheetDialog(onConfirm, onCancel, composer, flags)
            }

            6 -> {
                val flags = f1.z_2.G(1)
                SheetPrompt(onConfirm, onCancel, composer, flags)
            }

            else -> {
                val flags = f1.z_2.G(1)
                ActionPopup(onConfirm, onCancel, composer, flags)
            }
        }
    }
}
