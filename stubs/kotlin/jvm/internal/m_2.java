package kotlin.jvm.internal;

/** Adapter: {@code kotlin.jvm.internal.m_2} is the shrinker's short name of Intrinsics; {@code a} is areEqual. */
public final class m_2 {
    private m_2() {}

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
