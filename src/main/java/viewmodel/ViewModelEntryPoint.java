package viewmodel;

/** The activity component's entry point for the view-model factories; its callers use no member of it. */
public interface ViewModelEntryPoint {
}
