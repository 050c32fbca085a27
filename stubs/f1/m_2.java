package f1;

import androidx.compose.runtime.Composer;

/** Adapter: {@code f1.m_2} is the shrinker's short name of Composer.Companion; {@code a} is its Empty marker. */
public final class m_2 {
    private m_2() {}

    public static final Object a = Composer.Companion.getEmpty();
}
