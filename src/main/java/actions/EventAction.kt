package actions

/**
 * The book content screen's constant-command clicks (BookContentLambda's kinds 4 and 5,
 * AnimatedVisibilityLambda's 6 to 8): the merged click class that BookContentsVisibilityLambda
 * names presentation.ClickEventAction (its kinds 9 to 14, the top bar's), whose switch hands the
 * actioner each kind's actions.ActionEvent.
 */
typealias EventAction = presentation.ClickEventAction
