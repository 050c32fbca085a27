package app.image.decode

import app.navigation.TaskRunner

class SourceFetcher(
    val source: ImageSource,
    val options: da.l_2,
    lock: sl.i_2,
    val decoder: DecodeConfig,
) : Fetcher {

    val lock: sl.e_2 = lock

    override suspend fun fetch(): DrawableResult {
        // Holds a permit from [lock] while the block runs.
        lock.a()
        try {
            return il.c0_2.E(TaskRunner(18, this))
        } finally {
            // Released in finally, so a fetch that throws or is cancelled still returns its
            // permit.
            lock.d()
        }
    }
}
