package k3;

/**
 * Adapter: {@code k3.o_2} is a class the shrinker made of outlined string building; the member the
 * code calls appends to the caller's builder.
 */
public final class o_2 {
    private o_2() {}

    /** Appends prefix, the first number, the separator and the second number to the builder. */
    public static void m(int first, int second, String prefix, String separator, StringBuilder builder) {
        builder.append(prefix).append(first).append(separator).append(second);
    }
}
