package app.player;

import a6.b_2;

import android.content.Context;
import android.os.Handler;

import w5.a1_2;
import w5.f_2;
import w5.s_2;

import y5.m_2;
import y5.r_2;
import y5.t_2;

/**
 * Builds the renderer set for a player from the stored context.
 */
public final class RenderersFactory implements a1_2 {
    public final Context context;

    public RenderersFactory(Context context) {
        this.context = context;
    }

    @Override // w5.a1_2
    public final f_2[] a(Handler handler, s_2 videoPlayerSession, s_2 audioPlayerSession, s_2 textPlayerSession, s_2 metadataPlayerSession) {
        Context context = this.context;
        // A new audio sink is built from the context on every call.
        r_2 audioSink = new m_2(context).a();
        return new t_2[]{new t_2(context, new b_2(context), handler, audioPlayerSession, audioSink)};
    }

    @Override // w5.a1_2
    public final void b(f_2 renderer) {
    }
}
