package app.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.fonts.ColorScheme
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** The theme's colour scheme, as the sheets read it (ObronixTheme.colors). */
@Composable
@ReadOnlyComposable
fun appColors(): ColorScheme = ObronixTheme.colors

/** The theme's typography, as the sheets read it (ObronixTheme.typography). */
@Composable
@ReadOnlyComposable
fun appTypography(): Typography = ObronixTheme.typography
