package ir.obronix.android.core.designsystem.theme

import android.os.Build
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import app.designsystem.component.composable
import app.designsystem.component.composeIn
import app.fonts.AppFonts
import app.fonts.ColorScheme
import app.fonts.ColorSchemeLocal
import app.fonts.DarkColorScheme
import app.fonts.LightColorScheme

/** The app's theme values, read from the composition locals that [ObronixTheme] provides. */
object ObronixTheme {
    @JvmField
    val LocalShapes: ProvidableCompositionLocal<Shapes> =
        staticCompositionLocalOf { throw IllegalStateException("No Shapes has provided") }

    val colors: ColorScheme
        @Composable @ReadOnlyComposable get() = ColorSchemeLocal.current

    val typography: Typography
        @Composable @ReadOnlyComposable get() = AppFonts.fontConfig.current

    val shapes: Shapes
        @Composable @ReadOnlyComposable get() = LocalShapes.current

    /** [colors] as the compiled screens read it, from their composer. */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun colors(composer: Composer): ColorScheme = composer.consume(ColorSchemeLocal.LocalColorScheme)

    /** [typography] as the compiled screens read it, from their composer. */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun typography(composer: Composer): Typography = composer.consume(AppFonts.fontConfig)

    /** [shapes] as the compiled screens read it, from their composer. */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun shapes(composer: Composer): Shapes = composer.consume(LocalShapes)
}

/**
 * Provides the colours (dark or light; from the system's wallpaper colours on Android 12 and up
 * when [dynamicColor] is set), the app's typography and shapes to [content].
 */
@Composable
fun ObronixTheme(
    darkTheme: Boolean,
    dynamicColor: Boolean,
    colorScheme: ColorScheme? = null,
    typography: Typography? = null,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val colors = colorScheme ?: remember(darkTheme, dynamicColor) {
        val base = if (darkTheme) DarkColorScheme else LightColorScheme
        if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            withSystemColors(base, if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context))
        } else {
            base
        }
    }
    val textStyles = typography ?: AppFonts.typography
    val shapes = Shapes()
    CompositionLocalProvider(
        ColorSchemeLocal.LocalColorScheme provides colors,
        AppFonts.fontConfig provides textStyles,
        ObronixTheme.LocalShapes provides shapes
    ) {
        MaterialTheme(typography = textStyles, shapes = shapes, content = content)
    }
}

/** [ObronixTheme] in its compiled form, as the restored callers call it (Java sees the composable's own). */
@JvmName("ObronixThemeCall")
fun ObronixTheme(
    darkTheme: Boolean, dynamicColor: Boolean, colorScheme: ColorScheme?, typography: Typography?,
    content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, default: Int,
) = composeIn(composer) { ObronixTheme(darkTheme, dynamicColor, colorScheme, typography, content.composable()) }

/** [base] with the roles that the system's colour scheme also has taken from [system]. */
private fun withSystemColors(base: ColorScheme, system: androidx.compose.material3.ColorScheme) = ColorScheme(
    system.primary, system.onPrimary, system.secondary, system.onSecondary, system.tertiary, system.onTertiary,
    system.surface, system.onSurface, system.surfaceVariant, system.onSurfaceVariant, system.background,
    system.onBackground, system.outline, system.error, system.primaryContainer, system.onPrimaryContainer,
    system.secondaryContainer, system.onSecondaryContainer, system.tertiaryContainer, system.onTertiaryContainer,
    system.errorContainer, system.onErrorContainer, system.inverseSurface, system.inverseOnSurface,
    system.inversePrimary, system.scrim, base.textPrimary, base.textSecondary, base.divider, base.highlight,
    base.link, base.success, base.warning, base.info, base.shadow, base.hint, base.selection, base.border,
    base.icon, base.accent, base.disabled, base.accentVariant, base.ripple, base.focus, base.chip, base.badge,
    base.tint, base.isDark()
)
