package app.settings.translators

/** The translators' screen's one-time effects: an error message ([ErrorMessage]) or none ([EmptyError]). */
abstract class DrawerActions
