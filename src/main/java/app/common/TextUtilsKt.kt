/*
 * Collects conversion and formatting helpers for messages, book content, checkboxes, text
 * direction, logging definitions and subtitle cues. Message and book-content mappers copy fields
 * into other model types, the content half reusing `toRecord` from the common helpers. The cue
 * helpers work as a pair: `removeEmbeddedFontSizes` clears a cue's size to a shared sentinel
 * value, and `resolveTextSize` passes that same sentinel through unchanged. `lenientFormat` is the
 * message builder used by the index checks and never throws because an argument's `toString`
 * failed.
 */
package app.common

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DefaultCheckboxColors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import app.book.model.BookContentWithChapterEntity
import app.content.BookContentAndBookChapter
import app.platform.PrayerTimeMapper
import definitions.DefaultDefinitionLambda
import definitions.DefinitionLambda
import definitions.DefinitionScope
import definitions.EmptyDefinitionLambda
import factories.FactoryLambda
import io.sentry.android.replay.screenshot.NamedDefinition
import ir.obronix.android.core.datastore.model.DataStoreObronixMessage
import ir.obronix.android.core.network.model.NetworkObronixMessage
import java.util.logging.Level
import java.util.logging.Logger
import logs.LogsModule
import logs.LogsModuleLambda
import providers.ProviderLambda
import shared.SharedLambda
import subtitles.CueBuilder
import textinput.InputLambda

public fun NetworkObronixMessage.toDataStoreMessage(): DataStoreObronixMessage = DataStoreObronixMessage(
  timeMillis = timeMillis,
  imageUrl = imageUrl,
  title = title,
  description = description,
  destination = destination,
  buttonText = buttonText,
)

/**
 * The content is mapped with `toRecord`, which narrows its index to Int, and the chapter goes
 * through `PrayerTimeMapper`.
 */
public fun BookContentWithChapterEntity.toDomainPair(): BookContentAndBookChapter = BookContentAndBookChapter(
  content = content.toRecord(),
  chapter = PrayerTimeMapper.mapChapter(chapter),
)

@Composable
public fun checkboxColors(
  checkedColor: androidx.compose.ui.graphics.Color = MaterialTheme.colors.secondary,
  uncheckedColor: androidx.compose.ui.graphics.Color = MaterialTheme.colors.onSurface.copy(alpha = 0.6F),
  checkmarkColor: androidx.compose.ui.graphics.Color = MaterialTheme.colors.surface,
): DefaultCheckboxColors {
  // The disabled colours are derived on each call, and `remember` rebuilds the colours object only
  // when one of its five keys changes.
  val onSurface = MaterialTheme.colors.onSurface
  val disabledColor = onSurface.copy(alpha = ContentAlpha.disabled)
  val disabledIndeterminateColor = checkedColor.copy(alpha = ContentAlpha.disabled)
  return remember(checkedColor, uncheckedColor, checkmarkColor, disabledColor, disabledIndeterminateColor) {
    // Fully transparent copies (alpha 0) stand in for the checkmark and box colours of the states
    // that show no fill.
    DefaultCheckboxColors(checkmarkColor, checkmarkColor.copy(alpha = 0.0F),
        checkedColor, checkedColor.copy(alpha = 0.0F), disabledColor, disabledColor.copy(alpha = 0.0F),
        disabledIndeterminateColor, checkedColor, uncheckedColor, disabledColor, disabledIndeterminateColor)
  }
}

/**
 * For empty text, or an offset alone on its line, the paragraph direction is returned; for
 * "ab\n\ncd", offset 3 sits on the empty middle line, shares it with neither 2 nor 4, and so gets
 * the paragraph direction.
 */
public fun TextLayoutResult.resolveOffset(featurePreset: Int): ResolvedTextDirection {
    val layoutInput = this.layoutInput
    val multiParagraph = this.multiParagraph
    if(layoutInput.text.text.length != 0) {
        val line = multiParagraph.getLineForOffset(featurePreset)
        // An offset that shares its line with a neighbour is not on an empty line
        if(featurePreset != 0 && line == multiParagraph.getLineForOffset(featurePreset - 1) || featurePreset != layoutInput.text.text.length && line == multiParagraph.getLineForOffset(featurePreset + 1)) {
            return this.getBidiRunDirection(featurePreset)
        }
    }

    return this.getParagraphDirection(featurePreset)
}

public fun createLogsDefinition(module: LogsModule, scope: DefinitionScope, name: String): NamedDefinition {
  // The lazy value is built at most once, on first use by the factory lambda created below, and is
  // not shared with other calls.
  val lazyValue = lazy(LogsModuleLambda(module, 1))
  return NamedDefinition("logs", name, DefinitionLambda(4), DefinitionLambda(11), DefinitionLambda(12),
      DefinitionLambda(13), SharedLambda(18, module), InputLambda(24, module), DefinitionLambda(14),
      FactoryLambda(13, scope, lazyValue), DefaultDefinitionLambda.INSTANCE, ProviderLambda(26),
      EmptyDefinitionLambda.INSTANCE)
}

public fun removeEmbeddedFontSizes(cue: CueBuilder) {
  // Both fields are set to sentinel values, so `resolveTextSize` later returns the sentinel
  // instead of a size.
  cue.textSize = -3.4028235E38F
  cue.textSizeType = Int.MIN_VALUE
  val text = cue.text
  if(text is Spanned) {
    // Spanned text that is not editable is copied into a `SpannableString` so spans can be
    // removed; the bitmap is cleared at the same time. Plain, unspanned text only has its size
    // fields reset.
    if(text !is Spannable) {
      cue.text = SpannableString.valueOf(text)
      cue.bitmap = null
    }
    val spannable = cue.text as Spannable
    // Only absolute and relative size spans are removed; colour, style and other spans stay on the
    // text.
    for(span in spannable.getSpans(0, spannable.length, Any::class.java)) {
      if(span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
        spannable.removeSpan(span)
      }
    }
  }
}

public fun resolveTextSize(textSizeType: Int, textSize: Float, rawViewHeight: Int, viewHeightMinusPadding: Int): Float {
  // The sentinel passes through unchanged, and an unknown type also yields it.
  if(textSize == -3.4028235E38F) {
    return -3.4028235E38F
  }
  // 0 and 1 are fractions of the padded and raw view height, 2 is an absolute size
  return when(textSizeType) {
    // With type 0, size 0.05 and a padded height of 1000, the result is 50.
    0 -> textSize * viewHeightMinusPadding
    1 -> textSize * rawViewHeight
    2 -> textSize
    else -> -3.4028235E38F
  }
}

public fun lenientFormat(template: String, vararg args: Any?): String {
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for(index in values.indices) {
        val arg = values[index]
        values[index] = if(arg == null) {
            "null"
        } else {
            // A throwing `toString` is logged as a warning and replaced by a marker naming the
            // class, identity hash and exception type, so formatting still completes.
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + objectToString, e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // The capacity guesses about 16 characters per argument to limit regrowth.
    val builder = StringBuilder(template.length + 16 * values.size)
    var templateStart = 0

    var argIndex = 0
    // Each argument fills the next "%s"; when placeholders run out the loop stops, and unused
    // placeholders stay literal, so ("%s-%s", "a") gives "a-%s".
    while(argIndex < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if(placeholderStart == -1) {
            break
        }

        builder.append(template, templateStart, placeholderStart)
        builder.append(values[argIndex])
        argIndex++
        templateStart = placeholderStart + 2
    }

    builder.append(template, templateStart, template.length)
    // Arguments left over without a placeholder are appended in brackets
    if(argIndex < values.size) {
        builder.append(" [")
        builder.append(values[argIndex])

        for(remaining in argIndex + 1 until values.size) {
            builder.append(", ")
            builder.append(values[remaining])
        }

        builder.append(']')
    }

  return builder.toString()
}
