// Adapter: the graph's short names (app.navigation.NavHostContent) of its navigate-callback openers.
package tj

typealias d_2 = app.navigation3.Navigator
typealias e_2 = app.navigation3.ReadingSessionInvoker
