// Adapter: the graph's short names (app.navigation.NavHostContent) of the program's navigators.
package aj

typealias g_2 = app.actions.RouteNavigator
typealias h_2 = app.actions.PairRouteNavigator
typealias i_2 = app.actions.NavigateAction
