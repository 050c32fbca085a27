package presentation

/**
 * The book content sheet's delete-download buttons (TelralorContentLambda kind 1: 2 the confirm,
 * 3 the cancel): the merged click class built as ClickEventAction, the same (callback, kind)
 * shape, whose switch hands the actioner each kind's actions.ActionEvent.
 */
typealias EventCallbackLambda = ClickEventAction
