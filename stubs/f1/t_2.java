package f1;

import androidx.compose.runtime.ComposerKt;

/** Adapter: {@code f1.t_2} is the shrinker's short name of Compose runtime's ComposerKt (tracing and runtime errors). */
public final class t_2 {
    private t_2() {}

    /** isTraceInProgress */
    public static boolean c() {
        return ComposerKt.isTraceInProgress();
    }

    /** traceEventEnd */
    public static void d() {
        ComposerKt.traceEventEnd();
    }

    /** traceEventStart, with the info string that names the composable */
    public static void e(String info) {
        // Key is always 0 and dirty masks -1 here, whoever the caller is.
        ComposerKt.traceEventStart(0, -1, -1, info);
    }

    /** composeRuntimeError: always throws */
    public static Void b(String message) {
        return ComposerKt.composeRuntimeError(message);
    }
}
