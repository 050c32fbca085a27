package e0;

/**
 * Adapter: {@code e0.a_2} is the shrinker's short name of Compose foundation-layout's inline-class
 * helper; {@code a} is its throwIllegalArgumentException(message), which the layout's weight check
 * calls (the library keeps it internal, so it is not on the class path to hand on to).
 */
public final class a_2 {
    private a_2() {}

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
