/*
 * Builds one of two bottom-sheet screens from a back-stack entry, choosing by the caseIndex fixed
 * at construction. Index 0 shows AudioSpeedBottomSheet.AudioSpeedSheet for the speed stored in the
 * entry's arguments. Every other index obtains a SettingsSheetViewModel and shows
 * SettingsSheetKt.SettingsSheet. In both branches the navigation callbacks are RouteAction,
 * RouteNavigator or PairRouteNavigator objects wrapping the same navigator, and they are kept
 * between calls through composer.L and composer.i0. Each branch brackets its work with a t_2.e and
 * t_2.d pair, both guarded by t_2.c.
 */
package app.actions

import android.os.BaseBundle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import app.flow.AudioSpeedBottomSheet

import com.google.android.gms.internal.measurement.k3_2

import f1.r_2
import f1.t_2

import fk.z_2

import app.content.BookType as PlaybackSpeed

import settingssheet.SettingsSheetKt
import settingssheet.SettingsSheetViewModel

import x7.i_2
import androidx.navigation.NavController as y_2
import f1.*

class BottomSheetLambda(
    private val navigator: y_2,
    private val caseIndex: Int
) : uk.g_2<Any?, Any?, Any?, Any?, Any?> {
    // Only secondArg (cast to i_2) and thirdArg (cast to r_2) are read, and firstArg and fourthArg
    // are ignored. Either cast throws ClassCastException for a wrong type. Both branches return
    // z_2.a.
    override fun invoke(firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?): Any? {
        val it = secondArg as i_2
        val composer = thirdArg as r_2
        when (caseIndex) {
            0 -> {
                if (t_2.c()) {
                    t_2.e("ir.obronix.android.feature.settings.navigation.settingsGraph.<anonymous> (SettingsNavigation.kt:582)")
                }
                val bundle: BaseBundle? = it.arguments
                // With no bundle or no "current-speed" key the text falls back to "Normal".
                // valueOf then needs the text to match a PlaybackSpeed constant name exactly and
                // otherwise throws IllegalArgumentException.
                val string: String = bundle?.getString("current-speed") ?: "Normal"
                val speed: PlaybackSpeed = PlaybackSpeed.valueOf(string)
                val empty = f1.m_2.a
                val changed = composer.h(navigator)
                var onNavigateToPreviousScreen = composer.L()
                // The stored callback is reused unless composer.h reports the navigator as changed
                // or the slot still holds the f1.m_2.a sentinel. Index 14 here, like index 15
                // below, makes RouteAction call navigateUp.
                if (changed || onNavigateToPreviousScreen === empty) {
                    onNavigateToPreviousScreen = RouteAction(navigator, 14)
                    composer.i0(onNavigateToPreviousScreen)
                }
                val changedAgain = composer.h(navigator)
                var onDismiss = composer.L()
                if (changedAgain || onDismiss === empty) {
                    onDismiss = RouteAction(navigator, 15)
                    composer.i0(onDismiss)
                }
                AudioSpeedBottomSheet.AudioSpeedSheet(
                    speed,
                    onNavigateToPreviousScreen as uk.a_2<*>,
                    onDismiss as uk.a_2<*>,
                    null,
                    composer,
                    0,
                )
                if (t_2.c()) {
                    t_2.d()
                }
                return z_2.a
            }

            else -> {
                if (t_2.c()) {
                    t_2.e("ir.obronix.android.feature.settings.navigation.settingsGraph.<anonymous> (SettingsNavigation.kt:446)")
                }
                // Fails with IllegalStateException when h5.a_2.a yields no owner, before any view
                // model is requested.
                val viewModelStoreOwner: ViewModelStoreOwner = h5.a_2.a(composer) ?: throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
                val scope = k3_2.p(viewModelStoreOwner, composer)
                // Only owners implementing HasDefaultViewModelProviderFactory pass their own
                // extras on to qc.b_2.y; all other owners pass CreationExtras.Empty.
                val creationExtras: androidx.lifecycle.viewmodel.CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    androidx.lifecycle.viewmodel.CreationExtras.Empty
                }
                val viewModel = qc.b_2.y(
                    SettingsSheetViewModel::class,
                    viewModelStoreOwner,
                    scope,
                    creationExtras,
                    composer,
                ) as SettingsSheetViewModel
                val empty = f1.m_2.a
                val changed = composer.h(navigator)
                var onNavigateToRoute = composer.L()
                // RouteNavigator index 4 and PairRouteNavigator index 2 are chosen here. As in the
                // speed branch, each is rebuilt only on a navigator change or an empty slot, and
                // RouteAction index 13 below also ends in navigateUp.
                if (changed || onNavigateToRoute === empty) {
                    onNavigateToRoute = RouteNavigator(navigator, 4)
                    composer.i0(onNavigateToRoute)
                }
                val changedSecond = composer.h(navigator)
                var onNavigateWithArgument = composer.L()
                if (changedSecond || onNavigateWithArgument === empty) {
                    onNavigateWithArgument = PairRouteNavigator(navigator, 2)
                    composer.i0(onNavigateWithArgument)
                }
                val changedThird = composer.h(navigator)
                var onNavigateToPreviousScreen = composer.L()
                if (changedThird || onNavigateToPreviousScreen === empty) {
                    onNavigateToPreviousScreen = RouteAction(navigator, 13)
                    composer.i0(onNavigateToPreviousScreen)
                }
                SettingsSheetKt.SettingsSheet(
                    viewModel,
                    onNavigateToRoute as uk.c_2<*, *>,
                    onNavigateWithArgument as uk.e_2<*, *, *>,
                    onNavigateToPreviousScreen as uk.a_2<*>,
                    composer,
                    0,
                )
                if (t_2.c()) {
                    t_2.d()
                }
                return z_2.a
            }
        }
    }
}
