package retained;

/** The component that outlives the activity across configuration changes; its callers use no member of it. */
public interface RetainedComponent {
}
