/*
 * Builds a dialog body inside a column node. After the node setup it emits, in order, an optional
 * icon with a spacer, a title, a message, optional bullet items from a resource, optional bullet
 * items from a list, a spacer and two buttons, then ends with composer.p(true). The message and
 * the resource items accept either a string resource or a string-array resource, told apart at run
 * time by trying getString first. Each optional part makes one keyed composer.X call per branch
 * followed by p(false), whether or not it emits anything. Typography and colours are fetched
 * through composer.j at each use, between f1.t_2 trace calls.
 */
package app.ui.components

import android.content.Context
import android.content.res.Resources
import f1.o1_2
import y0.i7_2
import y0.j7_2
import f1.*

class SettingsDialogContent(
    @JvmField val iconRes: Int?,
    @JvmField val titleRes: Int?,
    @JvmField val titleText: String?,
    @JvmField val itemsRes: Int?,
    @JvmField val items: List<String>?,
    @JvmField val confirmButton: uk.a_2<*>,
    @JvmField val dismissButton: uk.a_2<*>,
    @JvmField val messageRes: Int,
    @JvmField val context: Context,
    @JvmField val footerRes: Int?,
    @JvmField val footerText: String?,
    @JvmField val footerIndex: Int,
) : uk.e_2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as f1.r_2
        val changed = p2 as Int
        // The body runs only when composer.O allows it for the low bits of changed. Otherwise
        // composer.R() is called and nothing is emitted.
        if (composer.O(changed and 1, (changed and 3) != 2)) {
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.core.ui.component.CustomAlertDialog.<anonymous> (SettingsDialogs.kt:236)")
            }
            val containerColor = rb.a_2.v(composer).c()
            val largeSpacing = 20f
            val shape = l0.f_2.b(largeSpacing)
            val modifier = u1.n_2.a
            val backgroundModifier = x.n_2.d(modifier, containerColor, shape)
            val horizontalPadding = 16f
            val paddedModifier = d0.k.v(backgroundModifier, horizontalPadding, 18f, horizontalPadding, 2)
            val horizontalAlignment = u1.d_2.n
            val measurePolicy = d0.a0_2.a(d0.i_2.c, horizontalAlignment, composer, 48)
            // Column layout node setup
            val keyHash = f1.z_2.t(composer)
            // Folds the 64-bit key into 32 bits. For 0x0000000100000002, the xor with 0x1 gives
            // 0x0000000100000003, and toInt keeps 3.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap: o1_2 = composer.l()
            val materializedModifier = wk.a_2.A(composer, paddedModifier)
            val factory: u2.k = u2.l_2.b
            composer.b0()
            // composer.S chooses between k(factory) and l0(). The same flag also forces the key
            // hash to be passed on below.
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            f1.z_2.D(composer, measurePolicy, u2.l_2.f)
            f1.z_2.D(composer, localMap, u2.l_2.e)
            val setCompositeKeyHash = u2.l_2.g
            // The key hash is passed on only when composer.S is true or composer.L() differs from
            // it, so an unchanged value skips the call.
            if (composer.S || !kotlin.jvm.internal.m_2.a(composer.L(), compositeKeyHash)) {
                kotlin.jvm.internal.k.z(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            f1.z_2.D(composer, materializedModifier, u2.l_2.d)

            val iconRes = iconRes
            // A null icon still makes the X and p(false) calls, with a key different from the
            // other branch, so each path calls each of them once.
            if (iconRes == null) {
                composer.X(-1360223499)
                composer.p(false)
            } else {
                composer.X(-1360223498)
                x.n_2.b(rb.a_2.U(iconRes, 0, composer), null, null, null, null, 0.0f, null, composer, 48, 124)
                d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, largeSpacing))
                composer.p(false)
            }

            val titleRes = titleRes
            val title: String
            // titleRes takes priority over titleText. When neither is set, the title is the empty
            // string.
            if (titleRes != null) {
                composer.X(1480150938)
                title = wk.a_2.J(titleRes, composer)
                composer.p(false)
            } else {
                composer.X(-1359929897)
                composer.p(false)
                title = titleText ?: ""
            }
            val titleStyle = rb.a_2.I(composer).f
            val titleWeight = j3.s_2.Bold
            // The title is drawn with 18 passed through rb.a_2.G, Bold weight and the scheme
            // colour from rb.a_2.v(composer).i().
            i7_2.b(
                title, null, rb.a_2.v(composer).i(), rb.a_2.G(18), titleWeight, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, titleStyle, composer, 199680, 0, 65490
            )
            val smallSpacing = 12f
            d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, smallSpacing))

            composer.X(1480161845)
            val builder = StringBuilder(16)
            val annotations = ArrayList<f3.c_2>()
            // If getString succeeds, the resource is treated as a plain string. A
            // Resources.NotFoundException falls back to getStringArray; if that also throws
            // NotFoundException, the exception is not caught and leaves this call. These lookups
            // only choose the type, and the text itself is read again below through wk.a_2.
            val type = try {
                context.getString(messageRes)
                ResourceType.String
            } catch (e: Resources.NotFoundException) {
                context.resources.getStringArray(messageRes)
                ResourceType.StringArray
            }
            when (type) {
                ResourceType.String -> {
                    composer.X(1920737544)
                    builder.append(wk.a_2.J(messageRes, composer))
                    composer.p(false)
                }

                ResourceType.StringArray -> {
                    composer.X(1920893009)
                    val lines = wk.a_2.I(messageRes, composer)
                    // Array lines are joined with a newline between them and none after the last,
                    // so lines a, b and c become a, newline, b, newline, c. An empty array leaves
                    // the message empty.
                    lines.forEachIndexed { index, line ->
                        builder.append(line)
                        if (index < lines.size - 1) {
                            builder.append("\n")
                        }
                    }
                    composer.p(false)
                }
            }
            val message = builder.toString()
            val ranges = ArrayList<Any?>(annotations.size)
            for (index in 0 until annotations.size) {
                ranges.add(annotations[index].a(builder.length))
            }
            val messageText = f3.g_2(message, ranges)
            // This p(false) follows the X(1480161845) call made before the message was built.
            composer.p(false)
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
            }
            // The message uses subtitle2 from AppFonts.fontConfig with Normal weight and the
            // scheme's textColor.
            val typography = composer.j(AppFonts.fontConfig) as j7_2
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
            val messageStyle = typography.subtitle2
            val messageWeight = j3.s_2.Normal
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
            }
            val colors = composer.j(app.fonts.ColorSchemeLocal.LocalColorScheme) as app.fonts.ColorScheme
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
            i7_2.c(
                messageText, null, colors.textColor(), 0L, messageWeight, 0L, null, 0L, 0, false, 0, 0, null, null,
                messageStyle, composer, 196608, 131034
            )

            val itemsRes = itemsRes
            // The resource items are preceded by a smallSpacing spacer, while the list items
            // further down get none.
            if (itemsRes == null) {
                composer.X(-1358643336)
                composer.p(false)
            } else {
                composer.X(-1358643335)
                d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, smallSpacing))
                composer.X(1480196087)
                val bulletBuilder = f3.d_2()
                val itemsType = try {
                    context.getString(itemsRes)
                    ResourceType.String
                } catch (e: Resources.NotFoundException) {
                    context.resources.getStringArray(itemsRes)
                    ResourceType.StringArray
                }
                when (itemsType) {
                    ResourceType.String -> {
                        composer.X(1503612484)
                        // A single string becomes one bullet: the bullet character, two tabs, then
                        // the text. It does not use the f and d calls that the array branch uses.
                        bulletBuilder.b("\u2022")
                        bulletBuilder.b("\t\t")
                        bulletBuilder.b(wk.a_2.J(itemsRes, composer))
                        composer.p(false)
                    }

                    ResourceType.StringArray -> {
                        composer.X(1503880417)
                        for (item in wk.a_2.I(itemsRes, composer)) {
                            // For each array item, f receives f3.t_2 built from 12 and 1 and
                            // returns an index that d receives in the finally block, so d runs
                            // even if an append throws. Nothing is appended between items.
                            val index = bulletBuilder.f(f3.t_2(q3.r_2(rb.a_2.G(12), 1)))
                            try {
                                bulletBuilder.b("\u2022")
                                bulletBuilder.b("\t\t")
                                bulletBuilder.b(item)
                            } finally {
                                bulletBuilder.d(index)
                            }
                        }
                        composer.p(false)
                    }
                }
                val bulletText = bulletBuilder.h()
                composer.p(false)
                val fullWidth = androidx.compose.foundation.layout.b_2.c(modifier, 1.0f)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                }
                val bulletTypography = composer.j(AppFonts.fontConfig) as j7_2
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                val bulletStyle = bulletTypography.subtitle2
                val bulletWeight = j3.s_2.Normal
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val bulletColors = composer.j(app.fonts.ColorSchemeLocal.LocalColorScheme) as app.fonts.ColorScheme
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                // The bullet text is passed with the full-width modifier, bulletTextColor and
                // q3.k(5). The list items below use the same call.
                i7_2.c(
                    bulletText, fullWidth, bulletColors.bulletTextColor(), 0L, bulletWeight, 0L, q3.k(5), 0L, 0,
                    false, 0, 0, null, null, bulletStyle, composer, 196656, 130520
                )
                composer.p(false)
            }

            val items = items
            // List items are shown in addition to resource items when both are set. An empty list
            // still makes the i7_2.c call, with empty text.
            if (items == null) {
                composer.X(-1357196287)
                composer.p(false)
            } else {
                composer.X(-1357196286)
                val bulletBuilder = f3.d_2()
                for (item in items) {
                    val index = bulletBuilder.f(f3.t_2(q3.r_2(rb.a_2.G(12), 1)))
                    try {
                        bulletBuilder.b("\u2022")
                        bulletBuilder.b("\t\t")
                        bulletBuilder.b(item)
                    } finally {
                        bulletBuilder.d(index)
                    }
                }
                val bulletText = bulletBuilder.h()
                val fullWidth = androidx.compose.foundation.layout.b_2.c(modifier, 1.0f)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                }
                val bulletTypography = composer.j(AppFonts.fontConfig) as j7_2
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                val bulletStyle = bulletTypography.subtitle2
                val bulletWeight = j3.s_2.Normal
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val bulletColors = composer.j(app.fonts.ColorSchemeLocal.LocalColorScheme) as app.fonts.ColorScheme
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                i7_2.c(
                    bulletText, fullWidth, bulletColors.bulletTextColor(), 0L, bulletWeight, 0L, q3.k(5), 0L, 0,
                    false, 0, 0, null, null, bulletStyle, composer, 196656, 130520
                )
                composer.p(false)
            }

            d0.k.d(composer, androidx.compose.foundation.layout.b_2.d(modifier, largeSpacing))
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
            }
            val buttonColors = composer.j(app.fonts.ColorSchemeLocal.LocalColorScheme) as app.fonts.ColorScheme
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
            val confirmColor = buttonColors.confirmButtonColor()
            // The confirm button gets confirmButtonColor and LabelContent(7, footerRes,
            // footerText) under key 6874226. The dismiss button gets Transparent and
            // ResLabelContent(footerIndex, 2). Each receives its constructor callback as its first
            // argument.
            val confirmContent = n1.f_2.d(6874226, app.adhan2.LabelContent(7, footerRes, footerText), composer)
            app.download.status.ColoredButtonKt.ColoredButton(
                confirmButton, null, false, null, null, confirmColor, 0L, null, confirmContent, composer,
                100663296, 222
            )
            val dismissColor = androidx.compose.ui.graphics.Color.Transparent
            val dismissContent = n1.f_2.d(684508059, app.adhan2.ResLabelContent(footerIndex, 2), composer)
            app.download.status.ColoredButtonKt.ColoredButton(
                dismissButton, null, false, null, null, dismissColor, 0L, null, dismissContent, composer,
                100859904, 222
            )
            // This is the only p call that passes true, and it comes after the b0 call made during
            // node setup. Every X call above is followed by p(false).
            composer.p(true)
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
        } else {
            composer.R()
        }
        return Unit
    }
}
