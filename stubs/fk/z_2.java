package fk;

/** Adapter: {@code fk.z_2} is the shrinker's short name of kotlin.Unit; {@code a} is Unit.INSTANCE. */
public final class z_2 {
    private z_2() {}

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
