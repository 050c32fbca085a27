package adhan.root

import adhan.settings.AdhanRootSettingUiState
import adhan.settings.getCalculationMethodLabel
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.content.CalculationMethod
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** A row of the adhan root settings: each opens its setting. */
sealed class AdhanRootSettingAction {
    data object NavigateToCalculationMethod : AdhanRootSettingAction()
    data object NavigateToAdhans : AdhanRootSettingAction()
    data object NavigateToAlarms : AdhanRootSettingAction()
    data object NavigateToPermissions : AdhanRootSettingAction()
}

/** The label of a calculation method, as the method's sheet names it. */
fun calculationMethodTitleRes(method: CalculationMethod): Int = method.getCalculationMethodLabel()

/** The permissions row's status: active when every adhan permission is granted, else the error. */
@Composable
fun AdhanPermissionStatus(uiState: AdhanRootSettingUiState, hasPermission: Boolean) {
    Text(
        stringResource(if (hasPermission) R.string.label_active else R.string.label_error_adhan_permission),
        color = if (hasPermission) ObronixTheme.colors.primary else ObronixTheme.colors.error,
        style = ObronixTheme.typography.caption,
    )
}
