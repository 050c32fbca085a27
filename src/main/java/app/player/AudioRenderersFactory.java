package app.player;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * Builds the renderer set for a player from the stored context.
 */
public final class AudioRenderersFactory implements RenderersFactory {
    public final Context context;

    public AudioRenderersFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Renderer[] createRenderers(Handler handler, VideoRendererEventListener videoPlayerSession, AudioRendererEventListener audioPlayerSession, TextOutput textPlayerSession, MetadataOutput metadataPlayerSession) {
        Context context = this.context;
        // A new audio sink is built from the context on every call.
        AudioSink audioSink = new DefaultAudioSink.Builder(context).build();
        return new MediaCodecAudioRenderer[]{new MediaCodecAudioRenderer(context, MediaCodecSelector.DEFAULT, handler, audioPlayerSession, audioSink)};
    }
}
