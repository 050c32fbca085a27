package app.session;

import app.callbacks.LazyHolder;
import app.data.DataStoreHolder;

import okhttp.HttpUrl;
import okhttp.Interceptor;
import okhttp.Response;

import text.StringsKt;

import httprequest.HttpRequest;

import httpchain.Chain;

import builders.BuildersKt;

import coroutines.EmptyCoroutineContext;

/**
 * Adds user and client headers to requests bound for the API host. All other requests go through
 * unchanged.
 */
public final class SessionState implements Interceptor {
    public final DataStoreHolder prefs;
    public String userId;

    public SessionState(final DataStoreHolder prefs) {
        this.prefs = prefs;
    }

    @Override
    public final Response intercept(final Chain chain) {
        HttpRequest request = chain.request;
        String url = ((HttpUrl) request.url).url;
        // Case-sensitive prefix match on the full URL string, so other hosts never receive the
        // user id.
        if (StringsKt.startsWith(url, "https://api.example", false)) {
            LazyHolder builder = request.newBuilder();

            String userId = this.userId;
            // This method only reads the field. When it is null, the id comes from
            // SessionInitializer.
            if (userId == null) {
                // Blocks the calling thread until the user id is loaded.
                userId = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        new SessionInitializer(this, null));
            }
            builder.setHeader("X-USER-ID", userId);
            builder.setHeader("X-MOBILE-OS", "android");
            builder.setHeader("X-MOBILE-VERSION", "3010500");

            return chain.proceed(new HttpRequest(builder));
        }
        return chain.proceed(request);
    }
}
