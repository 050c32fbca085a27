package screen

/**
 * The book content screen's modal sheet (BookContentScreenKt's BookContents hands it to
 * ModalBottomSheetLayout): the first commit's merged TelralorContentLambda, whose kind 1
 * constructor takes this call's arguments in their order and draws the share sheet of the
 * selected content (BookContentComposables.TranslationAudioPlayerSheet) or the delete-download
 * dialog.
 */
typealias SheetContent = telralor.TelralorContentLambda
