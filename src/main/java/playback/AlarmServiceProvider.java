package playback;

import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService;

/**
 * Merged Media3 data source factory (its short names s5.e_2, f_2 and a_2 are DataSource.Factory,
 * DataSource and AssetDataSource); kinds 0 and 1 cast target to
 * AudioPlayer (its own data source), and any other kind needs an AdhanAlarmService (the assets).
 */
public final class AlarmServiceProvider implements androidx.media3.datasource.DataSource.Factory {

    // Selects which of the merged providers runs.
    public final int kind;

    public final Object target;

    public AlarmServiceProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final androidx.media3.datasource.DataSource createDataSource() {
        // A target of the wrong type for its kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((AudioPlayer) this.target).ownerComponent;
            case 1:
                return ((AudioPlayer) this.target).ownerComponent;
            default:
                // Unlike the other branches, this one builds a new object on every call.
                return new androidx.media3.datasource.AssetDataSource((AdhanAlarmService) this.target);
        }
    }
}
