package retained;

/** The retained component's entry point; its callers use no member of it. */
public interface RetainedEntryPoint {
}
