// Adapter: `util.ListUtils` is the Kotlin standard library's collection and stream helpers under the
// shrinker's short name; readBytes (the DataStore serializers' read) hands on to kotlin.io's InputStream.readBytes.
package util;

import java.io.InputStream;

public final class ListUtils {
    private ListUtils() {
    }

    public static byte[] readBytes(InputStream inputStream) {
        return kotlin.io.ByteStreamsKt.readBytes(inputStream);
    }
}
