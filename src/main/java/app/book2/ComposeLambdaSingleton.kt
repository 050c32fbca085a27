/*
 * Supplies the composable bodies for several fixed slots from one Function3 class, with kind, set
 * at construction, choosing the body. Kinds 0 to 2 draw an icon, an 8f spacer and a label. Kinds 5
 * and 6 draw a label followed by an icon, and any kind outside 0 to 6 draws a label, a 4f spacer
 * and an icon. Kind 3 draws a message card and kind 4 a message host. Every branch returns Unit,
 * and all but kind 3 check the changed flags and call skipToGroupEnd when shouldExecute returns
 * false.
 */
package app.book2

import androidx.compose.foundation.layout.b_2
import composelambda.ComposableLambdas
import app.fonts.ColorScheme as AppColors
import app.fonts.AppFonts
import app.fonts.ColorSchemeLocal
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import draw.ClipModifiers
import ir.obronix.android.R
import layout.LayoutModifiers
import location.SnackbarSlot
import material.CardSurface
import material.IconButtonComponent
import material.MessageData
import material.MessageHostState
import material.ShapeScheme
import material.TextFieldComponent
import material.TypographyScheme
import platform.MessageHost
import resources.StringResources
import androidx.compose.runtime.Composer
import snackbar.MessageContent
import text.FontWeight
import theme.activeColorScheme
import theme.activeTypography
import theme.painterResource
import presentation.EmptyModifier
import f1.*

internal class ComposeLambdaSingleton(private val kind: Int) : Function3<Any, Any, Any, Any?> {
    // scope, composer and changed arrive untyped and are cast in each branch; a composer that is
    // not a Composer, or a changed that is not an Int, throws ClassCastException. Only kinds 3 and
    // 4 read scope.
    override fun invoke(scope: Any, composer: Any, changed: Any): Any? {
        when (kind) {
            // Shows the settings-border icon with the display_settings label, in the highlighted
            // primary text color and the menu weight.
            0 -> {
                val r = composer as Composer
                val intValue = changed as Int
                // Only bits 0 and 4 of changed are tested here: changed 16 passes false as the
                // second argument, while 0 or 17 pass true.
                if (r.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    // The 20f value goes through b_2.k into the icon's modifier, and the spacer
                    // below takes 8f through b_2.o.
                    val f = 20f
                    val a = EmptyModifier.instance
                    val q = b_2.k(a, f)
                    IconButtonComponent.show(
                        painterResource(R.drawable.ic_settings_border, 0, r),
                        null,
                        q,
                        activeColorScheme(r).watchNext(),
                        r,
                        432,
                        0
                    )
                    LayoutModifiers.spacer(r, b_2.o(a, 8f))
                    val s1 = StringResources.resolve(R.string.display_settings, r)
                    val l = activeTypography(r).bodyTextStyle
                    val g = FontWeight.menuWeight
                    TextFieldComponent.show(
                        s1, null, activeColorScheme(r).highlightedTextPrimary(), 0L, g, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, l, r, 196608, 0, 65498
                    )
                } else {
                    // skipToGroupEnd leaves this group's earlier output in place instead of
                    // drawing it again.
                    r.skipToGroupEnd()
                }
                return Unit
            }

            // Same layout as kind 0, with the config icon and the label_sound_setting label.
            1 -> {
                val r = composer as Composer
                val intValue = changed as Int
                if (r.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val f = 20f
                    val a = EmptyModifier.instance
                    val q = b_2.k(a, f)
                    IconButtonComponent.show(
                        painterResource(R.drawable.ic_config, 0, r),
                        null,
                        q,
                        activeColorScheme(r).watchNext(),
                        r,
                        432,
                        0
                    )
                    LayoutModifiers.spacer(r, b_2.o(a, 8f))
                    val s1 = StringResources.resolve(R.string.label_sound_setting, r)
                    val l = activeTypography(r).bodyTextStyle
                    val g = FontWeight.menuWeight
                    TextFieldComponent.show(
                        s1, null, activeColorScheme(r).highlightedTextPrimary(), 0L, g, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, l, r, 196608, 0, 65498
                    )
                } else {
                    r.skipToGroupEnd()
                }
                return Unit
            }

            // Same layout again with the shortcut icon and label_add_shortcut, but the label
            // passes null instead of a font weight, along with its own flag values.
            2 -> {
                val r = composer as Composer
                val intValue = changed as Int
                if (r.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val f = 20f
                    val a = EmptyModifier.instance
                    val q = b_2.k(a, f)
                    IconButtonComponent.show(
                        painterResource(R.drawable.ic_shortcut, 0, r),
                        null,
                        q,
                        activeColorScheme(r).watchNext(),
                        r,
                        432,
                        0
                    )
                    LayoutModifiers.spacer(r, b_2.o(a, 8f))
                    val s1 = StringResources.resolve(R.string.label_add_shortcut, r)
                    val l = activeTypography(r).bodyTextStyle
                    TextFieldComponent.show(
                        s1, null, activeColorScheme(r).highlightedTextPrimary(), 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, l, r, 0, 0, 65530
                    )
                } else {
                    r.skipToGroupEnd()
                }
                return Unit
            }

            // Draws the message card for a MessageData scope; there is no changed-flag check here,
            // so the body runs on every invocation.
            3 -> {
                val data = scope as MessageData
                val r = composer as Composer
                // Shapes and colors come from ObronixTheme.LocalShapes and
                // ColorSchemeLocal.LocalColorScheme through composer.consume, so the card takes
                // whatever values the enclosing theme provides.
                val shapes = r.consume(ObronixTheme.LocalShapes) as ShapeScheme
                val shape = shapes.cardShape
                // The modifier is first clipped to the theme's card shape, then paddingEach and
                // padding are applied on top of that clip.
                val q = LayoutModifiers.padding(
                    LayoutModifiers.paddingEach(
                        ClipModifiers.clip(EmptyModifier.instance, shape),
                        0.0f,
                        0.0f,
                        0.0f,
                        12f,
                        7
                    ),
                    16f,
                    0.0f,
                    2
                )
                val colors = r.consume(ColorSchemeLocal.LocalColorScheme) as AppColors
                // The card's content is MessageContent(data, 2), wrapped by
                // ComposableLambdas.remember under a fixed key.
                CardSurface.show(
                    q,
                    null,
                    null,
                    colors.cardBackground(),
                    0L,
                    0.0f,
                    ComposableLambdas.remember(-588732861, MessageContent(data, 2), r),
                    r,
                    12582912,
                    110
                )
                return Unit
            }

            // Shows the MessageHostState with SnackbarSlot.instance as its slot.
            4 -> {
                val hostState = scope as MessageHostState
                val r = composer as Composer
                var intValue = changed as Int
                // When bits 1 and 2 of changed are both clear, the flag is filled in here from
                // composer.changed(hostState): 4 if it reports a change, 2 if not.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (r.changed(hostState)) 4 else 2)
                }
                // The second argument is false only when bits 1 and 4 are set and bit 0 is clear.
                // For example, changed 16 with an unchanged hostState becomes 18, and 18 and 0x13
                // is 18, so it passes false; a changed hostState gives 20, which passes true.
                if (r.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                    // Keeps bits 1 to 3 of the flags, which carry hostState's change state, and
                    // ORs in the fixed 0x180 before passing them to MessageHost.show.
                    val i = (intValue and 0xe) or 0x180
                    MessageHost.show(hostState, null, SnackbarSlot.instance, r, i, 2)
                } else {
                    r.skipToGroupEnd()
                }
                return Unit
            }

            // Shows the label_fast_search label in the theme's button style and weight, followed
            // by the search icon, with 8f passed to paddingEach and 18f through b_2.k.
            5 -> {
                val r = composer as Composer
                val intValue = changed as Int
                if (r.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val s1 = StringResources.resolve(R.string.label_fast_search, r)
                    val typography = r.consume(AppFonts.fontConfig) as TypographyScheme
                    val k1 = typography.buttonTextStyle
                    TextFieldComponent.show(
                        s1, null, 0L, 0L, FontWeight.buttonWeight, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, k1, r, 196608, 0, 65502
                    )
                    val q = b_2.k(LayoutModifiers.paddingEach(EmptyModifier.instance, 8f, 0.0f, 0.0f, 0.0f, 14), 18f)
                    // Unlike kinds 0 to 2, the icon passes 0L for its color and 8 as its last
                    // argument.
                    IconButtonComponent.show(painterResource(R.drawable.ic_search, 0, r), null, q, 0L, r, 432, 8)
                } else {
                    r.skipToGroupEnd()
                }
                return Unit
            }

            // Same as kind 5, but with the label_map_intent label and the left-arrows icon.
            6 -> {
                val r = composer as Composer
                val intValue = changed as Int
                if (r.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val s1 = StringResources.resolve(R.string.label_map_intent, r)
                    val typography = r.consume(AppFonts.fontConfig) as TypographyScheme
                    val k1 = typography.buttonTextStyle
                    TextFieldComponent.show(
                        s1, null, 0L, 0L, FontWeight.buttonWeight, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, k1, r, 196608, 0, 65502
                    )
                    val q = b_2.k(LayoutModifiers.paddingEach(EmptyModifier.instance, 8f, 0.0f, 0.0f, 0.0f, 14), 18f)
                    IconButtonComponent.show(painterResource(R.drawable.ic_arrows_left, 0, r), null, q, 0L, r, 432, 8)
                } else {
                    r.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Reached by any kind outside 0 to 6. It shows the import_adhan label in the body
                // style with no font weight, a 4f spacer through b_2.k, and the plus icon with 20f
                // through b_2.k.
                val r = composer as Composer
                val intValue = changed as Int
                if (r.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val s1 = StringResources.resolve(R.string.label_import_adhan, r)
                    val typography = r.consume(AppFonts.fontConfig) as TypographyScheme
                    TextFieldComponent.show(
                        s1, null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, typography.bodyTextStyle, r, 0, 0, 65534
                    )
                    val a = EmptyModifier.instance
                    LayoutModifiers.spacer(r, b_2.k(a, 4f))
                    val q = b_2.k(a, 20f)
                    IconButtonComponent.show(painterResource(R.drawable.ic_plus, 0, r), null, q, 0L, r, 432, 8)
                } else {
                    r.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
