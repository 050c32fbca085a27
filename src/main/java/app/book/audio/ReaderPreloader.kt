package app.book.audio

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the flow from the start; kind 0 selects mode 1, any other value mode 2.
 */
class ReaderPreloader(val app: f0.z_2, val action: (Any?) -> Unit, val kind: Int) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> app.g.a.collectLatest(m8.a_2(action, null, 1))
            else -> app.g.a.collectLatest(m8.a_2(action, null, 2))
        }
    }
}
