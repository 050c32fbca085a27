package app.analytics

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The analytics logger that screens log their clicks through; by default the program's own. */
val LocalAnalytics: ProvidableCompositionLocal<AnalyticsLogger> = staticCompositionLocalOf { AnalyticsLogger() }
