/*
 * Exposes the running downloads as a flow for views of the queue.
 */
package download

import kotlinx.coroutines.flow.Flow

/** The running downloads; each change of them is emitted. */
interface DownloadWorkerMonitor {
    val downloads: Flow<List<Any>>
}
