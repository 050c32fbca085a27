package app.navigation3

/** What a screen's button opens, as the navigation graph hands it in. */
typealias NavigationCallback = () -> Unit
