package state

/**
 * The telralor screen's state setters under the name its first-commit callers import
 * (TelralorUpdateAction): the first commit's merged setter class app.sheet.SheetStateCallback, whose
 * kind 4 opens a plan's detail and kinds 5 and 6 return to the list once a plan is saved or created.
 */
typealias StateCallback = app.sheet.SheetStateCallback
