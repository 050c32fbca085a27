/*
 * OkHttp interceptor that tags requests whose URL starts with a fixed prefix with a user id, an OS
 * marker and an app version header, and passes all other requests through unchanged.
 */
package app.session;

import app.data.DataStoreHolder;

import java.io.IOException;
import java.io.InterruptedIOException;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SessionState implements Interceptor {
    public final DataStoreHolder prefs;
    /**
     * Cached user id; when it is null, a matching request loads the id through SessionInitializer.
     */
    public String userId;

    public SessionState(final DataStoreHolder prefs) {
        this.prefs = prefs;
    }

    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        if (url.startsWith("https://api.example")) {
            Request.Builder builder = request.newBuilder();

            String userId = this.userId;
            if (userId == null) {
                // Blocks the calling thread until the user id is loaded.
                try {
                    userId = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                            new SessionInitializer(this, null));
                } catch (InterruptedException e) {
                    // Turns the interruption into an IOException subtype, the only checked
                    // exception intercept may throw.
                    throw new InterruptedIOException(e.toString());
                }
            }
            // header replaces any existing value of the same name rather than adding a second one.
            builder.header("X-USER-ID", userId);
            builder.header("X-MOBILE-OS", "android");
            builder.header("X-MOBILE-VERSION", "3010500");

            return chain.proceed(builder.build());
        }
        return chain.proceed(request);
    }
}
