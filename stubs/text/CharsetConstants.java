// Adapter: `text.CharsetConstants` is the Kotlin standard library's kotlin.text.Charsets under the
// shrinker's short name (UTF_8, which the DataStore serializers decode with).
package text;

import java.nio.charset.Charset;

public final class CharsetConstants {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;

    private CharsetConstants() {
    }
}
