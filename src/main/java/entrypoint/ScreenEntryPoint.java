package entrypoint;

/** The activity component's entry point for its screens' builders; its callers use no member of it. */
public interface ScreenEntryPoint {
}
