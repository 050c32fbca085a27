// Adapter: `a.a_2` is the shrinker's short name of Compose UI's Key_androidKt; `d` is its Key(nativeKeyCode),
// the key as Compose packs it.
package a;

import androidx.compose.ui.input.key.Key_androidKt;

public final class a_2 {
    private a_2() {}

    /** Key(nativeKeyCode) */
    public static long d(int nativeKeyCode) {
        return Key_androidKt.Key(nativeKeyCode);
    }
}
