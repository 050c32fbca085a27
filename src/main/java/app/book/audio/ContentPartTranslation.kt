/*
 * Draws one translation line as the body of a three-argument function. Of its arguments, only the
 * composer is used; scope and changed are ignored. The font family is taken from
 * textSettings.persianFont and the size from persianTextSize read as sp, so both follow the
 * settings captured when this object was built.
 */
package app.book.audio

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.content.TextSettings
import app.fonts.persianFontFamily
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * The translation under one part of the book's content (BookContentScreenKt.ContentPart's
 * AnimatedVisibility content, kind 0, shown while the text settings show translations): the
 * translation in the chosen Persian font and size, as the built screen's content shows it.
 */
class ContentPartTranslation(
    private val textSettings: TextSettings,
    private val translation: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The Text is wrapped in a composable lambda, which is then cast to (Composer, Int) ->
        // Unit and called directly with the given composer and 0 as its flags. A composer argument
        // that is not a Composer throws ClassCastException.
        val content: @Composable () -> Unit = {
            Text(
                text = translation,
                modifier = Modifier.fillMaxWidth(),
                color = ObronixTheme.colors.onBackground,
                fontFamily = persianFontFamily(textSettings.persianFont),
                fontSize = textSettings.persianTextSize.sp,
            )
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        // The Function3 signature needs a return value, so Unit is returned.
        return Unit
    }
}
