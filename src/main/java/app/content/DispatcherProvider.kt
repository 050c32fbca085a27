package app.content

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers a view model runs its work on: [io] for the databases' reads. */
class DispatcherProvider(val io: CoroutineDispatcher = Dispatchers.IO)
