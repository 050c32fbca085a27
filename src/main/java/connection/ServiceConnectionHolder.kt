/*
 * Ties the view model's playbackConnection and a Compose flag to the binding's lifecycle. The
 * connection is set on connect and cleared on disconnect, and serviceBound follows it so the
 * screen recomposes.
 */
package connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.compose.runtime.MutableState
import app.book.audio.PlaybackConnection
import app.book.audio.QuranChapterViewModel
import audio.AudioServiceBinder

/**
 * The book content screen's connection to the audio service: while bound, the view model plays
 * through the service ([QuranChapterViewModel.playbackConnection]) and [serviceBound] holds true.
 */
internal class ServiceConnectionHolder(
    private val viewModel: QuranChapterViewModel,
    private val serviceBound: MutableState<Any?>,
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // The binder is cast to AudioServiceBinder, so a connection to any other service throws
        // here. The connection is set before the flag, so code that sees true also finds the
        // connection.
        viewModel.playbackConnection = PlaybackConnection((binder as AudioServiceBinder).service)
        serviceBound.value = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        viewModel.playbackConnection = null
        serviceBound.value = false
    }
}
