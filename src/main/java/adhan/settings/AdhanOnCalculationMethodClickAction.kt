/*
 * Carries the calculation method the picker sheet reports as chosen or kept.
 */
package adhan.settings

import app.adhan4.AdhanAction
import app.content.CalculationMethod

data class AdhanOnCalculationMethodClickAction(val calculationMethod: CalculationMethod) : AdhanAction()
