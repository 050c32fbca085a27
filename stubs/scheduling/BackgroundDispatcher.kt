// Adapter: `scheduling.BackgroundDispatcher` stands for kotlinx.coroutines' Dispatchers.IO, the
// dispatcher that the compiled view models move their database and file work to.
package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object BackgroundDispatcher {
    @JvmField
    val instance: CoroutineDispatcher = Dispatchers.IO
}
