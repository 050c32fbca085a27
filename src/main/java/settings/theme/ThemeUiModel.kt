package settings.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import app.content.PrayerSettings
import app.fonts.ColorSchemeLocal
import app.ui.themedetail.ItemPriceType

import ir.obronix.android.R

/**
 * Pairs a theme entry with its status so button text and colour always agree.
 */
data class ThemeUiModel(
   val item: PrayerSettings,
   val themePurchaseState: ThemeStatus,
) {

   /** The detail page's description: the app's text about its themes. */
   val description: String
      @Composable get() = stringResource(R.string.message_theme_description)

   /** The market sells the themes in toman. */
   val priceType: ItemPriceType get() = ItemPriceType.Toman

   /** The detail page's purchase button shows what the store's button does: the price of one for sale, else activate or activated. */
   val finalPrice: String
      @Composable get() = getButtonText()

   @Composable
    fun getButtonText(): String {
      // The when is exhaustive over ThemeStatus, so a new status forces an update here and in the
      // colour below.
      return when (themePurchaseState) {
         ThemeStatus.OWNED -> stringResource(R.string.label_activate)
         ThemeStatus.USED -> stringResource(R.string.label_activated)
         ThemeStatus.FOR_SALE -> item.price.toString()
      }
   }

   @Composable
    fun getButtonBackgroundColor(): Color {
      return when (themePurchaseState) {
         ThemeStatus.OWNED -> ColorSchemeLocal.current.ripple
         ThemeStatus.USED -> ColorSchemeLocal.current.secondaryContainer
         ThemeStatus.FOR_SALE -> ColorSchemeLocal.current.highlight
      }
   }
}
