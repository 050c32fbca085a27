package s2;

/**
 * Adapter: {@code s2.u0_2} is a class the shrinker merged outlined code into; {@code y} is the
 * hash step of a data class's Color field (a packed Long): add its hash, then multiply.
 */
public final class u0_2 {
    private u0_2() {}

    public static int y(int result, int multiplier, long value) {
        return (Long.hashCode(value) + result) * multiplier;
    }
}
