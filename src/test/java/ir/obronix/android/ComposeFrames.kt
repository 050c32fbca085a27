package ir.obronix.android

import androidx.compose.ui.platform.AndroidUiDispatcher

/**
 * Robolectric clears the main looper's messages and the choreographer's callbacks between tests,
 * while Compose's main dispatcher (one for the run) still counts its frame and trampoline posts as
 * pending: an activity of a later test would then never recompose. A test that starts an activity
 * after another has run calls this first.
 */
object ComposeFrames {
    fun reset() {
        val dispatcher = AndroidUiDispatcher.Main[kotlinx.coroutines.CoroutineDispatcher] as AndroidUiDispatcher
        for (name in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }
}
