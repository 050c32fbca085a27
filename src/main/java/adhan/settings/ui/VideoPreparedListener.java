/*
 * Handles a VideoView's media player once it is prepared: it turns on looping, publishes the
 * video's width-to-height ratio to a Compose float state, and starts playback.
 */
package adhan.settings.ui;

import android.media.MediaPlayer;
import android.widget.VideoView;

import androidx.compose.runtime.MutableFloatState;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;
    public final MutableFloatState ratioSink;

    public VideoPreparedListener(VideoView videoView, MutableFloatState ratioSink) {
        this.videoView = videoView;
        this.ratioSink = ratioSink;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        player.setLooping(true);
        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();
        // A height of 0 would divide by zero, so in that case the ratio keeps its previous value;
        // for example, 1920 by 1080 gives about 1.778.
        if (videoHeight != 0) {
            ratioSink.setFloatValue((float) videoWidth / videoHeight);
        }
        videoView.start();
    }
}
