package repository

/**
 * The reader's name for app.adhan.IndexedFlowCollector, a flow over the stored settings that its
 * upstream emits, chosen by its kind: 15 tells whether the invitation shows (SettingsFlowMapper's
 * mapping 1).
 */
typealias BookReaderTemp = app.adhan.IndexedFlowCollector
