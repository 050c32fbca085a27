// Adapter: the graph's short name (app.navigation.NavHostContent) of its selection callback.
package bj

typealias i_2 = app.compose.SelectionCallback
