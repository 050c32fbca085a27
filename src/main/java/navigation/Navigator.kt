package navigation

/**
 * The navigator that the theme detail's view model is handed; nothing in the view model calls it
 * (its screen's back action is the route's own callback), so it has no members.
 */
class Navigator
