/*
 * Deferred action whose behaviour is fixed by the constructor that built it. Mode 0 builds a
 * CoroutineCaller around search and translation loaders for a QuranRepository. Mode 1 drops pushed
 * HTTP/2 data and cancels that stream. Mode 2 calls one of two callbacks depending on whether two
 * ints differ. The from, to, target and payload fields are reused with a different meaning in each
 * mode.
 */
package app.adhan;

import app.coroutine.CoroutineCaller;
import app.navigation.NavSurveyMapper;
import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.PushObserver;
import okio.Buffer;

public final class DeferredTaskRunnable implements Function0 {
    public final int mode;

    public final int from;
    public final int to;
    public final Object target;
    public final Object payload;

    /**
     * Mode 0: from and to are both handed to the search loader, and to is also handed to the
     * translation loader.
     */
    public DeferredTaskRunnable(final QuranRepository quranRepository, final String text, final int from, final int to) {
        mode = 0;
        target = quranRepository;
        payload = text;
        this.from = from;
        this.to = to;
    }

    /**
     * Mode 1: from is the HTTP/2 stream id and to is the number of bytes to discard from source.
     */
    public DeferredTaskRunnable(final Http2Connection connection, final int from, final Buffer source, final int to, final boolean b) {
        mode = 1;
        target = connection;
        this.from = from;
        payload = source;
        this.to = to;
    }

    public DeferredTaskRunnable(final int from, final int to, final Function1<? super Integer, Unit> target, final Function0<Unit> payload) {
        mode = 2;
        this.from = from;
        this.to = to;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            // Mode 2 lands here, as would any other mode value. With from = 3 and to = 5 it calls
            // target with 3; with from = to = 4 it calls payload instead.
            default: {
                final int from = this.from;
                final int to = this.to;
                final Function1<Integer, Unit> function1 = (Function1<Integer, Unit>) target;
                final Function0<Unit> function2 = (Function0<Unit>) payload;
                if (from != to) {
                    function1.invoke(from);
                } else {
                    function2.invoke();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                final Http2Connection connection = (Http2Connection) target;
                final int from2 = from;
                final Buffer source = (Buffer) payload;
                final int to2 = to;
                // pushed data is discarded and the stream cancelled; I/O errors are ignored
                try {
                    if (false) {
                        throw new IOException();
                    }
                    // getClass() throws NullPointerException when no push observer is set, and the
                    // catch below only handles IOException.
                    final PushObserver pushObserver = connection.pushObserver;
                    pushObserver.getClass();
                    // Consumes the pushed bytes so they are dropped from the buffer unread.
                    source.skip(to2);
                    // Resets the pushed stream with CANCEL before its id is forgotten.
                    connection.writer.rstStream(from2, ErrorCode.CANCEL);
                    // The set of pending push ids is changed only while holding the connection's
                    // monitor.
                    synchronized (connection) {
                        connection.currentPushRequests.remove(from2);
                    }
                }

                catch (IOException ex) {
                }

                return Unit.INSTANCE;
            }

            case 0: {
                final QuranRepository quranRepository = (QuranRepository) target;
                final String s = (String) payload;
                final int startVccode = from;
                final int versenumber = to;
                final QuranRepository quranRepository2 = quranRepository;
                // The translation loader gets only the verse number, not the text or start code.
                return new CoroutineCaller(new SearchRangeLoader(quranRepository2, s, startVccode, versenumber, null), new TranslationLoader(quranRepository2, versenumber, null, 1), new NavSurveyMapper(21));
            }
        }
    }
}
