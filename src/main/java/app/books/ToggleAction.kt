package app.books

/** An event of the favorites screen, handed from the screen to its view model. */
abstract class ToggleAction
