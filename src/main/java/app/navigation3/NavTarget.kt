package app.navigation3

/** A destination to open: what a row's click runs. */
typealias NavTarget = () -> Unit
