package migrations;

import ir.obronix.android.core.datastore.migrations.OldPreferenceMigrations$AppSettingsDataStore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for one suspended call of importAppSettings, restored when that call resumes.
 */
public final class AppSettingsMigration extends ContinuationImpl {
    public int flags; // Suspension label; the sign bit marks a resumed call

    public final OldPreferenceMigrations owner;

    public AppSettingsMigration(final OldPreferenceMigrations migrations, final ContinuationImpl completion) {
        super(completion);
        this.owner = migrations;
    }

    public OldPreferenceMigrations$AppSettingsDataStore settings; // Continuation state
    public int index;
    public double weightA, weightB;
    public Object result;

    @Override // Continuation entry point
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit tells importAppSettings to resume from the saved label instead of
        // starting again.
        this.flags |= Integer.MIN_VALUE;
        // The null first argument works only because a resumed call reads its state from this
        // object.
        return owner.importAppSettings(null, this);
    }
}
