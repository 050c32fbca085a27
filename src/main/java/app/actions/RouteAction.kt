/*
 * Turns a single caseIndex into one navigation step on the held NavController when invoked. Some
 * indexes call navigateUp, and most others pass a fixed route string to y_2.g. Index 1 picks
 * between "wizard" and "setting/location" from the current back stack and passes the choice to
 * y_2.j. Every path returns z_2.a.
 */
package app.actions

import fk.z_2

import x7.i_2
import x7.y_2

class RouteAction(
    private val navigator: androidx.navigation.NavController,
    private val caseIndex: Int
) : uk.a_2<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                navigator.navigateUp()
            }

            1 -> {
                val controller = navigator
                // The back stack is read once as an Iterable, and the early return applies only
                // when it is also a Collection. A non-Collection with no entries still ends at
                // "setting/location", because the scan below finds no "wizard" route.
                val backStack = controller.currentBackStack.value as Iterable<*>
                if (backStack is Collection<*> && backStack.isEmpty()) {
                    y_2.j(controller, "setting/location")
                    return z_2.a
                }

                // The wizard is reopened when it is already on the back stack.
                var hasAdhanSetupFlow: Boolean = false
                for (element in backStack) {
                    if ((element as i_2).destination.route == "wizard") {
                        hasAdhanSetupFlow = true
                        break
                    }
                }

                if (hasAdhanSetupFlow) {
                    y_2.j(controller, "wizard")
                    return z_2.a
                }

                y_2.j(controller, "setting/location")
            }

            // These indexes, together with 0, all call navigateUp. Indexes 9 and 20 below share
            // one route.
            2, 3, 5, 7, 8, 10, 11, 12, 13, 14, 15, 16, 22, 23, 24, 25, 26 -> {
                navigator.navigateUp()
            }

            4 -> {
                y_2.g(navigator, "location/search")
            }

            6 -> {
                y_2.g(navigator, "setting/qiraat/reciters")
            }

            9 -> {
                y_2.g(navigator, "setting/adhan-permissions")
            }

            17 -> {
                y_2.g(navigator, "setting/social/support")
            }

            18 -> {
                y_2.g(navigator, "setting/adhan")
            }

            19 -> {
                y_2.g(navigator, "wizard")
            }

            20 -> {
                y_2.g(navigator, "setting/adhan-permissions")
            }

            21 -> {
                y_2.g(navigator, "setting/adhan-alarm-setting")
            }

            27 -> {
                y_2.g(navigator, "setting/adhan-root")
            }

            28 -> {
                y_2.g(navigator, "setting/location")
            }

            else -> {
                y_2.g(navigator, "setting/social/channel")
            }
        }
        return z_2.a
    }
}
