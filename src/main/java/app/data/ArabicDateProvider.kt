package app.data

import androidx.datastore.core.DataStore
import ir.obronix.android.core.datastore.model.DataStoreImamHosseinEvent

/**
 * The Imam Hussein event's store, as the general web view's view model (app.audio.SettingsViewModel)
 * keeps it: its state reads the event's flags from it and its reminder switch writes the reminder there.
 */
class ArabicDateProvider(val source: DataStore<DataStoreImamHosseinEvent>)
