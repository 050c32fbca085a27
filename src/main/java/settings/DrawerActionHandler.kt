/*
 * Routes UI events from two screens, a navigation drawer and the adhan settings, to callbacks,
 * Android intents, view-model calls or settings writes. One class serves both screens: each
 * secondary constructor fixes a case index and fills only the fields its case reads, passing null
 * for the rest. invoke casts its argument to that case's event type and dispatches it through a
 * when, returning Unit. The dialogState holder is read differently by each case: the drawer case
 * writes true into it, while the adhan case reads its value as an AdhanRootSettingUiState.
 */
package settings

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import adhan.settings.AdhanAction
import adhan.settings.AdhanOnCalculationMethodClickAction
import adhan.settings.AdhanRootSettingUiState
import adhan.AdhanSettingsAction
import adhan.AdhanSettingsViewModel

import f1.a1_2

import ir.obronix.android.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import settings.SettingsStore

import app.platform.BaseDecoder

// caseIndex 0 handles the drawer menu actions, 1 handles the adhan settings actions.
class DrawerActionHandler private constructor(
    val caseIndex: Int,
    val onHome: () -> Unit,
    val viewModel: ViewModel,
    val context: Context?,
    val openUrl: ((String) -> Unit)?,
    val onSettings: () -> Unit,
    val onLanguage: () -> Unit,
    val onDonate: () -> Unit,
    val onDismiss: () -> Unit,
    val dialogState: a1_2<Any?>,
    val scope: CoroutineScope?,
    val settingsStore: SettingsStore?
) : (Any?) -> Any? {

    /**
     * Drawer constructor: sets case 0 and leaves scope and settingsStore null. Context and openUrl
     * must be supplied, because case 0 asserts both non-null with !! before dispatching.
     */
    constructor(
        onHome: () -> Unit,
        viewModel: DrawerViewModel,
        context: Context,
        onSettings: () -> Unit,
        openUrl: (String) -> Unit,
        onLanguage: () -> Unit,
        onDonate: () -> Unit,
        onDismiss: () -> Unit,
        dialogState: a1_2<Any?>
    ) : this(
        0, onHome, viewModel, context, openUrl, onSettings,
        onLanguage, onDonate, onDismiss, dialogState, null, null
    )

    /**
     * Adhan settings constructor: sets case 1 with context and openUrl null. Scope and
     * settingsStore are required because the adhan branch asserts them non-null.
     */
    constructor(
        onHome: () -> Unit,
        onSettings: () -> Unit,
        onLanguage: () -> Unit,
        onDonate: () -> Unit,
        onDismiss: () -> Unit,
        viewModel: AdhanSettingsViewModel,
        scope: CoroutineScope,
        dialogState: a1_2<Any?>,
        settingsStore: SettingsStore
    ) : this(
        1, onHome, viewModel, null, null, onSettings,
        onLanguage, onDonate, onDismiss, dialogState, scope, settingsStore
    )

    /**
     * Each handled event yields Unit. An argument of the wrong type for the case fails its cast
     * with ClassCastException, and an event matching no branch throws
     * NoWhenBranchMatchedException.
     */
    override fun invoke(p1: Any?): Any? {
        // Any caseIndex other than 0 takes the adhan branch; the two public constructors only ever
        // pass 0 or 1.
        return when (caseIndex) {
            0 -> {
                val vm = viewModel as DrawerViewModel
                val app = context!!
                val browse = openUrl!!
                when (val event = p1 as DrawerAction) {
                    DrawerActions.Home -> onHome.invoke()
                    is ShareAction -> {
                        val sendIntent = Intent()
                        sendIntent.action = Intent.ACTION_SEND
                        sendIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            app.getString(R.string.message_invitation_message_header, event.invitationText)
                        )
                        sendIntent.type = "text/plain"
                        // The send intent is wrapped in a chooser with a null title, and is
                        // started from the context passed to the drawer constructor.
                        app.startActivity(Intent.createChooser(sendIntent, null), null)
                    }

                    is ToggleAction -> {
                        // The toggle is persisted in the view model's own scope, so invoke returns
                        // before enableUpToDateNotifications finishes.
                        vm.viewModelScope.launch {
                            vm.enableUpToDateNotifications(event.enabled)
                        }
                    }

                    // ShowDialog stores true in the holder; this is the only place the handler
                    // writes to it.
                    DrawerActions.ShowDialog -> dialogState.value = true

                    DrawerActions.NotificationSettings -> app.startActivity(BaseDecoder.createNotificationSettingsIntent(app))

                    DrawerActions.Settings -> onSettings.invoke()

                    // AboutUs and PrivacyPolicy go through the openUrl callback, whereas Website
                    // below builds its own ACTION_VIEW intent and starts it on the context.
                    DrawerActions.AboutUs -> browse("https://prayer-app.example/about-us.html")

                    DrawerActions.PrivacyPolicy -> browse("https://prayer-app.example/privacy-policy.html")

                    DrawerActions.Website -> {
                        val browserIntent =
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/"))
                        app.startActivity(browserIntent)
                    }

                    DrawerActions.Language -> onLanguage.invoke()

                    DrawerActions.Donate -> onDonate.invoke()

                    DrawerActions.Dismiss -> onDismiss.invoke()

                    is ProviderLambda -> {
                        vm.viewModelScope.launch {
                            vm.setSelectedTheme(event.theme)
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            else -> {
                val vm = viewModel as AdhanSettingsViewModel
                val scope = scope!!
                val settingsStore = settingsStore!!
                when (val event = p1 as AdhanSettingsAction) {
                    AdhanAction.Configure -> {
                        // In the adhan case the holder must contain an AdhanRootSettingUiState or
                        // this cast throws. When showAdhanConfigAlert is true, onHome runs;
                        // otherwise onSettings runs.
                        if ((dialogState.value as AdhanRootSettingUiState).showAdhanConfigAlert) {
                            onHome.invoke()
                        } else {
                            onSettings.invoke()
                        }
                    }

                    AdhanAction.Language -> onLanguage.invoke()
                    AdhanAction.Donate -> onDonate.invoke()
                    AdhanAction.Dismiss -> onDismiss.invoke()
                    is AdhanOnCalculationMethodClickAction -> {
                        vm.viewModelScope.launch {
                            vm.setCalculationMethod(event.calculationMethod)
                        }
                    }

                    AdhanAction.RequestBatteryOptimization -> {
                        // Both permission requests reset their "skipped" flag to false in the
                        // supplied scope, not the view model's scope, so the write is tied to that
                        // scope's lifetime.
                        scope.launch {
                            settingsStore.setHasSkippedAdhanBatteryOptimizationRequest(false)
                        }
                    }

                    AdhanAction.RequestOverlay -> {
                        scope.launch {
                            settingsStore.setHasSkippedAdhanOverlayRequest(false)
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
        }
    }

}
