package ir.obronix.android.core.designsystem.theme

import ir.obronix.android.destroyAndSettle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Typography
import app.fonts.AppFonts
import app.fonts.ColorScheme
import app.fonts.DarkColorScheme
import app.fonts.LightColorScheme
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The theme hands its colours and the app's typography (Yekan font) to the content it wraps. */
@RunWith(RobolectricTestRunner::class)
class ObronixThemeTest {
    private fun themed(darkTheme: Boolean): Pair<ColorScheme, Typography> {
        var seen: Pair<ColorScheme, Typography>? = null
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            ObronixTheme(darkTheme, dynamicColor = false) {
                seen = ObronixTheme.colors to ObronixTheme.typography
            }
        }
        ShadowLooper.idleMainLooper()
        controller.destroyAndSettle()
        return seen!!
    }

    @Test
    fun providesColorsForTheModeAndTheAppTypography() {
        val (darkColors, typography) = themed(darkTheme = true)
        assertSame(DarkColorScheme, darkColors)
        assertSame(AppFonts.typography, typography)
        assertSame(AppFonts.yekanFamily, typography.body1.fontFamily)
        assertSame(LightColorScheme, themed(darkTheme = false).first)
    }
}
