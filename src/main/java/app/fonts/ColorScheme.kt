/*
 * Holds the app's colour palette as one Compose snapshot state per colour, plus a dark flag, and
 * exposes it under several parallel sets of names. The constructor seeds the private states;
 * getter functions read them, properties read either through those functions or straight from the
 * states, and many alias properties forward to a base property. A further group of functions
 * returns a colour's raw bits as a Long for callers that take colours that way. Every name ends at
 * a state's value, so reading any of them during composition subscribes the caller to that colour.
 */
package app.fonts

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * All 47 colour parameters share the type Color and none has a default, so a positional call that
 * swaps two colours still compiles; naming the arguments keeps each in its slot. The parameters
 * are not properties themselves: each one only seeds the matching state below.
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
     * With one state per colour, a composable that reads primary recomposes when primary's state
     * changes and not when another colour's does. The structural policy treats a write equal to
     * the current value as no change, so that write notifies no reader. The states are private, so
     * every public name reaches them through a getter.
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
     * The dark flag uses mutableStateOf's default policy, which is also structural equality, so it
     * behaves like the colour states; isDark() and w() read it.
     */
    private val isDarkState = mutableStateOf(isDarkFlag)

    /**
     * Each getter reads a state value, so reading it during composition subscribes the caller to
     * that colour.
     */
    @JvmName("getPrimary")
    fun getPrimary(): Color = primaryState.value
    /**
     * Only some colours have a getter function of their own; the others are read only through
     * their property further down, which reads the state directly.
     */
    @JvmName("getOnPrimary")
    fun getOnPrimary(): Color = onPrimaryState.value
    @JvmName("getSecondary")
    fun getSecondary(): Color = secondaryState.value
    @JvmName("getOnSecondary")
    fun getOnSecondary(): Color = onSecondaryState.value
    @JvmName("getTertiary")
    fun getTertiary(): Color = tertiaryState.value
    @JvmName("getOnTertiary")
    fun getOnTertiary(): Color = onTertiaryState.value
    @JvmName("getSurface")
    fun getSurface(): Color = surfaceState.value
    @JvmName("getInverseOnSurface")
    fun getInverseOnSurface(): Color = inverseOnSurfaceState.value
    @JvmName("getPrimaryContainer")
    fun getPrimaryContainer(): Color = primaryContainerState.value
    @JvmName("getSecondaryContainer")
    fun getSecondaryContainer(): Color = secondaryContainerState.value
    @JvmName("getTertiaryContainer")
    fun getTertiaryContainer(): Color = tertiaryContainerState.value
    @JvmName("getErrorContainer")
    fun getErrorContainer(): Color = errorContainerState.value
    @JvmName("getOnPrimaryContainer")
    fun getOnPrimaryContainer(): Color = onPrimaryContainerState.value
    @JvmName("getOnTertiaryContainer")
    fun getOnTertiaryContainer(): Color = onTertiaryContainerState.value
    @JvmName("getOnErrorContainer")
    fun getOnErrorContainer(): Color = onErrorContainerState.value
    @JvmName("getBorder")
    fun getBorder(): Color = borderState.value
    @JvmName("getAccent")
    fun getAccent(): Color = accentState.value
    @JvmName("getAccentVariant")
    fun getAccentVariant(): Color = accentVariantState.value
    @JvmName("getBadge")
    fun getBadge(): Color = badgeState.value
    @JvmName("getBackground")
    fun getBackground(): Color = backgroundState.value
    @JvmName("getTextPrimary")
    fun getTextPrimary(): Color = textPrimaryState.value
    /**
     * Where a getter function above already has the JVM name getX, the property's getter is
     * renamed (primary becomes primaryColor) because the default getPrimary would clash with the
     * function's signature and fail to compile. Properties with no matching function keep the
     * usual getter name, given explicitly. Both routes read the same state, so getPrimary() and
     * primary agree.
     */
    val primary: Color @JvmName("primaryColor") get() = getPrimary()
    val onPrimary: Color @JvmName("onPrimaryColor") get() = getOnPrimary()
    val secondary: Color @JvmName("secondaryColor") get() = getSecondary()
    val onSecondary: Color @JvmName("onSecondaryColor") get() = getOnSecondary()
    val tertiary: Color @JvmName("tertiaryColor") get() = getTertiary()
    val onTertiary: Color @JvmName("onTertiaryColor") get() = getOnTertiary()
    val surface: Color @JvmName("surfaceColor") get() = getSurface()
    /**
     * onSurface has no getter function, so its property reads the state itself and keeps the usual
     * JVM name getOnSurface.
     */
    val onSurface: Color @JvmName("getOnSurface") get() = onSurfaceState.value
    val surfaceVariant: Color @JvmName("getSurfaceVariant") get() = surfaceVariantState.value
    val onSurfaceVariant: Color @JvmName("getOnSurfaceVariant") get() = onSurfaceVariantState.value
    val background: Color @JvmName("backgroundColor") get() = getBackground()
    val onBackground: Color @JvmName("getOnBackground") get() = onBackgroundState.value
    val outline: Color @JvmName("getOutline") get() = outlineState.value
    val error: Color @JvmName("getError") get() = errorState.value
    val primaryContainer: Color @JvmName("primaryContainerColor") get() = getPrimaryContainer()
    val onPrimaryContainer: Color @JvmName("onPrimaryContainerColor") get() = getOnPrimaryContainer()
    val secondaryContainer: Color @JvmName("secondaryContainerColor") get() = getSecondaryContainer()
    val onSecondaryContainer: Color @JvmName("getOnSecondaryContainer") get() = onSecondaryContainerState.value
    val tertiaryContainer: Color @JvmName("tertiaryContainerColor") get() = getTertiaryContainer()
    val onTertiaryContainer: Color @JvmName("onTertiaryContainerColor") get() = getOnTertiaryContainer()
    val errorContainer: Color @JvmName("errorContainerColor") get() = getErrorContainer()
    val onErrorContainer: Color @JvmName("onErrorContainerColor") get() = getOnErrorContainer()
    val inverseSurface: Color @JvmName("getInverseSurface") get() = inverseSurfaceState.value
    val inverseOnSurface: Color @JvmName("inverseOnSurfaceColor") get() = getInverseOnSurface()
    val inversePrimary: Color @JvmName("getInversePrimary") get() = inversePrimaryState.value
    val scrim: Color @JvmName("getScrim") get() = scrimState.value
    val textPrimary: Color @JvmName("textPrimaryColor") get() = getTextPrimary()
    val textSecondary: Color @JvmName("getTextSecondary") get() = textSecondaryState.value
    val divider: Color @JvmName("getDivider") get() = dividerState.value
    val highlight: Color @JvmName("getHighlight") get() = highlightState.value
    val link: Color @JvmName("getLink") get() = linkState.value
    val success: Color @JvmName("getSuccess") get() = successState.value
    val warning: Color @JvmName("getWarning") get() = warningState.value
    val info: Color @JvmName("getInfo") get() = infoState.value
    /**
     * shadow goes through getShadow(), declared further down, so it is renamed shadowColor for the
     * same clash reason as primary.
     */
    val shadow: Color @JvmName("shadowColor") get() = getShadow()
    val hint: Color @JvmName("getHint") get() = hintState.value
    val selection: Color @JvmName("getSelection") get() = selectionState.value
    val border: Color @JvmName("borderColor") get() = getBorder()
    val icon: Color @JvmName("getIcon") get() = iconState.value
    val accent: Color @JvmName("accentColor") get() = getAccent()
    val disabled: Color @JvmName("getDisabled") get() = disabledState.value
    val accentVariant: Color @JvmName("accentVariantColor") get() = getAccentVariant()
    val ripple: Color @JvmName("getRipple") get() = rippleState.value
    val focus: Color @JvmName("getFocus") get() = focusState.value
    val chip: Color @JvmName("getChip") get() = chipState.value
    val badge: Color @JvmName("badgeColor") get() = getBadge()
    val tint: Color @JvmName("getTint") get() = tintState.value
    /** Third-rank text (a reciter's style, a translation's narrator): the hint colour. */
    val textTertiary: Color get() = hint
    /** Text on the accent colour (the "new" badge): the colour of text on primary. */
    val onAccent: Color get() = onPrimary
    // The names the shared components (ObronixComponents) read the scheme under.
    val text: Color get() = textPrimary
    /**
     * cardBackground, inputBackground, progressTrack, d() and controlBackground() all resolve to
     * surfaceVariant, so changing that one colour moves all of them together; giving one of these
     * roles its own colour needs a new state, not an edit to this alias.
     */
    val cardBackground: Color get() = surfaceVariant
    val inputBackground: Color get() = surfaceVariant
    /**
     * deleteBackground reaches errorContainerState through getErrorContainer().
     */
    val deleteBackground: Color get() = errorContainer
    val action: Color get() = primary
    /**
     * track is the outline colour and thumb the surface colour, so their contrast is whatever
     * those two colours give in the current scheme.
     */
    val track: Color get() = outline
    val neutral: Color get() = disabled
    val thumb: Color get() = surface
    // The names other screens read it under: the calendar's holiday and week-day names, the adhan
    // alarm's content and accent, the library's card text, the download states, the reader's
    // icons and the reading-progress track.
    val alwaysRed: Color get() = error
    /**
     * weekdayName and action both resolve to primary, as do mainPrimary and m().
     */
    val weekdayName: Color get() = primary
    val contentColor: Color get() = textPrimary
    val accentColor: Color get() = accent
    val accentContainerColor: Color get() = accentVariant
    val onCardBackground: Color get() = onSurfaceVariant
    val primaryVariant: Color get() = primaryContainer
    val iconTint: Color get() = icon
    val progressTrack: Color get() = surfaceVariant
    /**
     * Reading the flag's state here means a composable that branches on isDark() recomposes if the
     * flag changes; getColor in ColorsKt uses it to choose between the fixed dark and light
     * schemes.
     */
    fun isDark() : Boolean = isDarkState.value
    @JvmName("getShadow")
    fun getShadow() : Color = shadowState.value

    /** The snackbar's action label (the book content's snackbar): the inverse primary, as Material's snackbar draws its action. */
    val snackbarAction: Color get() = inversePrimary
    /** The snackbar's background (the book content's snackbar): the inverse surface, as Material's snackbar draws its container. */
    val snackbarBackground: Color get() = inverseSurface
    /** The auto-scroll speed chips' label (the book content's speed selector): the text colour, on the highlight or on no background. */
    val chipText: Color get() = textPrimary
    /** The book content list's scrollbar thumb: the border colour, a mid tone on both schemes' backgrounds. */
    val scrollbarThumb: Color get() = border
    /** The book content's control sheet background: the surface, as its share sheet's background (c()). */
    val sheetBackground: Color get() = surface

    // The compiled screens read the scheme through its shrunk getters, each colour packed in a
    // Long; each name reads the role that its callers give it (containers, text, dividers, ...).
    fun c(): Long = surface.packed()
    /**
     * d() and controlBackground() return the same packed value, as do e() and divider(), and l()
     * and border().
     */
    fun d(): Long = surfaceVariant.packed()
    fun e(): Long = divider.packed()
    fun h(): Long = onSurfaceVariant.packed()
    /**
     * i(), titleText() and textPrimary() all return textPrimary packed.
     */
    fun i(): Long = textPrimary.packed()
    fun k(): Long = disabled.packed()
    fun l(): Long = border.packed()
    fun m(): Long = primary.packed()
    fun n(): Long = textSecondary.packed()
    fun p(): Long = hint.packed()
    fun r(): Long = error.packed()
    fun s(): Long = icon.packed()
    /**
     * w() is the one function in this group that returns a Boolean rather than a packed colour:
     * the dark flag.
     */
    fun w(): Boolean = isDark()

    // The sheets' title and secondary text and background, as their compiled forms read them.
    fun titleText(): Long = textPrimary.packed()
    fun secondaryText(): Long = textSecondary.packed()
    /**
     * background() and textPrimary() coexist with properties of the same names: Kotlin keeps
     * functions and properties apart, and on the JVM those properties' getters are backgroundColor
     * and textPrimaryColor, so nothing collides.
     */
    fun background(): Long = background.packed()
    // The top bar's title and divider, the day report's cells and the animated arrow's tint, as
    // their compiled forms read them.
    fun textPrimary(): Long = textPrimary.packed()
    fun divider(): Long = divider.packed()
    fun border(): Long = border.packed()
    fun success(): Long = success.packed()
    fun accent(): Long = accent.packed()
    /**
     * iconTint() packs the iconTint alias, which is icon, and content() packs contentColor, which
     * is textPrimary; each alias hop is one more getter call that ends at the same state.
     */
    fun iconTint(): Long = iconTint.packed()
    // The reminder sections' text and icons, and their round minus and plus buttons' background.
    fun content(): Long = contentColor.packed()
    fun controlBackground(): Long = surfaceVariant.packed()

    /**
     * Color.value is the colour's packed ULong, and toLong keeps all 64 bits, reinterpreting them
     * as signed. For an sRGB colour the ARGB int sits in the upper 32 bits, so an opaque one such
     * as Color(0xFF000000) has its top bit set and packs to a negative Long.
     */
    private fun Color.packed(): Long = value.toLong()

    /** The event screens' names (EventScreenKt) for the scheme's text and main colours. */
    val textPrimaryBright: Color get() = textPrimary
    /**
     * mainPrimary reads primary, so it follows the same state as getPrimary(), m() and action.
     */
    val mainPrimary: Color get() = primary
}
