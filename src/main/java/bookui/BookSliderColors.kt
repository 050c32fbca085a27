/*
 * Builds SliderColors for the book player's timeline by calling a SliderDefaults colour method
 * through reflection, passing four given colours.
 */
package bookui

import androidx.compose.material.SliderColors
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composer

/**
 * Looked up once, when the file's class loads, by its name and by its parameter types: ten Longs,
 * a Composer and three Ints. If no such method exists, that load fails and every use of
 * bookSliderColors throws.
 */
private val colorsOf = SliderDefaults::class.java.getMethod(
    "colors-q0g_0yA",
    *Array(10) { Long::class.javaPrimitiveType }, Composer::class.java,
    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
)

/**
 * The book content player's timeline colours (BookContentScreenKt.AudioTimeline), in the compiled
 * form its caller uses: the thumb, the disabled thumb and the active and inactive track, the
 * colours packed in Longs; the ticks and the other disabled colours are Material's defaults.
 */
fun bookSliderColors(
    thumbColor: Long,
    disabledThumbColor: Long,
    activeTrackColor: Long,
    inactiveTrackColor: Long,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
): SliderColors = colorsOf.invoke(
    SliderDefaults, thumbColor, disabledThumbColor, activeTrackColor, inactiveTrackColor,
    0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0, 0x3f0,
) as SliderColors
