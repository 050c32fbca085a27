/*
 * A no-argument callback that hides a dialog by setting its MutableState to false. It then starts
 * the system location-source settings screen from the held context.
 */
package app.adhan4;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationSettingsAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final Context context;
    /**
     * Boolean state behind a dialog's visibility, set to false before the settings screen is
     * opened.
     */
    public final MutableState showDialog;

    public /* synthetic */ LocationSettingsAction(Context context, MutableState showDialog, int classId) {
        this.$r8$classId = classId;
        this.context = context;
        this.showDialog = showDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both ids run the same two steps, so every classId behaves alike.
        switch (this.$r8$classId) {
            case 0:
                // The flag is cleared first, so the state is already false by the time
                // startActivity runs.
                this.showDialog.setValue(Boolean.FALSE);
                this.context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return Unit.INSTANCE;
            default:
                this.showDialog.setValue(Boolean.FALSE);
                this.context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return Unit.INSTANCE;
        }
    }
}
