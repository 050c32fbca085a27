/*
 * Gives Java the one colour-scheme composition local under two field names, plus a composable
 * reader of its current value.
 */
package app.fonts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable

/** The composition local that carries the app's [ColorScheme], for Kotlin and Java callers. */
object ColorSchemeLocal {
    /**
     * This is the top-level local object itself, so a value provided through either field is read
     * through both.
     */
    @JvmField
    val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = app.fonts.LocalColorScheme

    /** The same local, under the name the compiled composables read it by. */
    @JvmField
    val localColors: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme

    val current: ColorScheme
        /**
         * ReadOnlyComposable: the read adds no group of its own, and it can only be called during
         * composition.
         */
        @Composable @ReadOnlyComposable get() = LocalColorScheme.current
}
