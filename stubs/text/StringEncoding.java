// Adapter: `text.StringEncoding` is the Kotlin standard library's String.encodeToByteArray (UTF-8) under the
// shrinker's short name, as the DataStore serializers write through it.
package text;

public final class StringEncoding {
    private StringEncoding() {
    }

    public static byte[] toByteArray(String string) {
        return kotlin.text.StringsKt.encodeToByteArray(string);
    }
}
