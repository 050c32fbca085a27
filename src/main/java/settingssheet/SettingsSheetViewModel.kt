package settingssheet

/**
 * The sound settings sheet's view model under the compiled name that the graph's sheet content
 * (app.actions.BottomSheetLambda) asks for: the sheet's own app.compose.ChapterViewModel.
 */
typealias SettingsSheetViewModel = app.compose.ChapterViewModel
