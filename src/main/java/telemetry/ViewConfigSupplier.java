/*
 * Supplier whose result depends on caseIndex. Case 0 returns b9.a_2.C applied to the host's a_3.
 * Case 1 returns the density of the DisplayMetrics in host.i. Any other value reports whether
 * AndroidComposeView can be loaded.
 */
package telemetry;

import android.util.DisplayMetrics;

import androidx.compose.ui.platform.AndroidComposeView;

import app.rendering.MiscUtils;

public final class ViewConfigSupplier implements kotlin.jvm.functions.Function0 {

    public final int caseIndex;
    public final te.h_2 host;

    public ViewConfigSupplier(te.h_2 host, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        int index = this.caseIndex;
        te.h_2 replay = this.host;
        switch (index) {
            case 0:
                return b9.a_2.C(replay.a_3);
            case 1:
                // density is boxed as a Float because invoke returns Object.
                return Float.valueOf(((DisplayMetrics) replay.i.getValue()).density);
            default:
                try {
                    // Touching the class fails when Compose is not on the classpath.
                    Class composeViewClass = AndroidComposeView.Y0;
                    return Boolean.TRUE;
                } catch (Throwable error) {
                    MiscUtils.logWithThrowable("Compose not available: ", error, '.', replay.b.w);
                    return Boolean.FALSE;
                }
        }
    }
}
