package app.fonts

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * Every colour sits in its own snapshot state, so a change to one colour recomposes only the
 * composables that read that colour, not everything that reads the scheme.
 */
class ColorScheme(
    primary: Color,
    onPrimary: Color,
    secondary: Color,
    onSecondary: Color,
    tertiary: Color,
    onTertiary: Color,
    surface: Color,
    onSurface: Color,
    surfaceVariant: Color,
    onSurfaceVariant: Color,
    background: Color,
    onBackground: Color,
    outline: Color,
    error: Color,
    primaryContainer: Color,
    onPrimaryContainer: Color,
    secondaryContainer: Color,
    onSecondaryContainer: Color,
    tertiaryContainer: Color,
    onTertiaryContainer: Color,
    errorContainer: Color,
    onErrorContainer: Color,
    inverseSurface: Color,
    inverseOnSurface: Color,
    inversePrimary: Color,
    scrim: Color,
    textPrimary: Color,
    textSecondary: Color,
    divider: Color,
    highlight: Color,
    link: Color,
    success: Color,
    warning: Color,
    info: Color,
    shadow: Color,
    hint: Color,
    selection: Color,
    border: Color,
    icon: Color,
    accent: Color,
    disabled: Color,
    accentVariant: Color,
    ripple: Color,
    focus: Color,
    chip: Color,
    badge: Color,
    tint: Color,
    isDarkFlag: Boolean
) {
    /**
     * Structural equality means writing a Color equal to the held one does not invalidate readers,
     * so they are not recomposed.
     */
    private val primaryState = mutableStateOf(primary, structuralEqualityPolicy())
    private val onPrimaryState = mutableStateOf(onPrimary, structuralEqualityPolicy())
    private val secondaryState = mutableStateOf(secondary, structuralEqualityPolicy())
    private val onSecondaryState = mutableStateOf(onSecondary, structuralEqualityPolicy())
    private val tertiaryState = mutableStateOf(tertiary, structuralEqualityPolicy())
    private val onTertiaryState = mutableStateOf(onTertiary, structuralEqualityPolicy())
    private val surfaceState = mutableStateOf(surface, structuralEqualityPolicy())
    private val onSurfaceState = mutableStateOf(onSurface, structuralEqualityPolicy())
    private val surfaceVariantState = mutableStateOf(surfaceVariant, structuralEqualityPolicy())
    private val onSurfaceVariantState = mutableStateOf(onSurfaceVariant, structuralEqualityPolicy())
    private val backgroundState = mutableStateOf(background, structuralEqualityPolicy())
    private val onBackgroundState = mutableStateOf(onBackground, structuralEqualityPolicy())
    private val outlineState = mutableStateOf(outline, structuralEqualityPolicy())
    private val errorState = mutableStateOf(error, structuralEqualityPolicy())
    private val primaryContainerState = mutableStateOf(primaryContainer, structuralEqualityPolicy())
    private val onPrimaryContainerState = mutableStateOf(onPrimaryContainer, structuralEqualityPolicy())
    private val secondaryContainerState = mutableStateOf(secondaryContainer, structuralEqualityPolicy())
    private val onSecondaryContainerState = mutableStateOf(onSecondaryContainer, structuralEqualityPolicy())
    private val tertiaryContainerState = mutableStateOf(tertiaryContainer, structuralEqualityPolicy())
    private val onTertiaryContainerState = mutableStateOf(onTertiaryContainer, structuralEqualityPolicy())
    private val errorContainerState = mutableStateOf(errorContainer, structuralEqualityPolicy())
    private val onErrorContainerState = mutableStateOf(onErrorContainer, structuralEqualityPolicy())
    private val inverseSurfaceState = mutableStateOf(inverseSurface, structuralEqualityPolicy())
    private val inverseOnSurfaceState = mutableStateOf(inverseOnSurface, structuralEqualityPolicy())
    private val inversePrimaryState = mutableStateOf(inversePrimary, structuralEqualityPolicy())
    private val scrimState = mutableStateOf(scrim, structuralEqualityPolicy())
    private val textPrimaryState = mutableStateOf(textPrimary, structuralEqualityPolicy())
    private val textSecondaryState = mutableStateOf(textSecondary, structuralEqualityPolicy())
    private val dividerState = mutableStateOf(divider, structuralEqualityPolicy())
    private val highlightState = mutableStateOf(highlight, structuralEqualityPolicy())
    private val linkState = mutableStateOf(link, structuralEqualityPolicy())
    private val successState = mutableStateOf(success, structuralEqualityPolicy())
    private val warningState = mutableStateOf(warning, structuralEqualityPolicy())
    private val infoState = mutableStateOf(info, structuralEqualityPolicy())
    private val shadowState = mutableStateOf(shadow, structuralEqualityPolicy())
    private val hintState = mutableStateOf(hint, structuralEqualityPolicy())
    private val selectionState = mutableStateOf(selection, structuralEqualityPolicy())
    private val borderState = mutableStateOf(border, structuralEqualityPolicy())
    private val iconState = mutableStateOf(icon, structuralEqualityPolicy())
    private val accentState = mutableStateOf(accent, structuralEqualityPolicy())
    private val disabledState = mutableStateOf(disabled, structuralEqualityPolicy())
    private val accentVariantState = mutableStateOf(accentVariant, structuralEqualityPolicy())
    private val rippleState = mutableStateOf(ripple, structuralEqualityPolicy())
    private val focusState = mutableStateOf(focus, structuralEqualityPolicy())
    private val chipState = mutableStateOf(chip, structuralEqualityPolicy())
    private val badgeState = mutableStateOf(badge, structuralEqualityPolicy())
    private val tintState = mutableStateOf(tint, structuralEqualityPolicy())
    /**
     * Default policy here; for a Boolean this treats equal writes the same way as the colour
     * states do.
     */
    private val isDarkState = mutableStateOf(isDarkFlag)

    /**
     * Each getter reads a state value, so calling it during composition subscribes the caller to
     * that colour. Only some of the stored colours have getters; the others are private and cannot
     * be read from outside the class.
     */
    fun getPrimary(): Color = primaryState.value
    fun getOnPrimary(): Color = onPrimaryState.value
    fun getSecondary(): Color = secondaryState.value
    fun getOnSecondary(): Color = onSecondaryState.value
    fun getTertiary(): Color = tertiaryState.value
    fun getOnTertiary(): Color = onTertiaryState.value
    fun getSurface(): Color = surfaceState.value
    fun getInverseOnSurface(): Color = inverseOnSurfaceState.value
    fun getPrimaryContainer(): Color = primaryContainerState.value
    fun getSecondaryContainer(): Color = secondaryContainerState.value
    fun getTertiaryContainer(): Color = tertiaryContainerState.value
    fun getErrorContainer(): Color = errorContainerState.value
    fun getOnPrimaryContainer(): Color = onPrimaryContainerState.value
    fun getOnTertiaryContainer(): Color = onTertiaryContainerState.value
    fun getOnErrorContainer(): Color = onErrorContainerState.value
    fun getBorder(): Color = borderState.value
    fun getAccent(): Color = accentState.value
    fun getAccentVariant(): Color = accentVariantState.value
    fun getBadge(): Color = badgeState.value
    fun getBackground(): Color = backgroundState.value
    fun getTextPrimary(): Color = textPrimaryState.value
    /**
     * The colour mapping uses this flag to choose between the fixed dark and light schemes.
     */
    fun isDark() : Boolean = isDarkState.value
    fun getShadow() : Color = shadowState.value
}
