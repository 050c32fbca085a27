package migrations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueMigration extends ContinuationImpl {
    public int flags; // Suspension label; the sign bit marks a resumed call

    public final OldPreferenceMigrations owner;

    /**
     * Saved state for one suspended call of runMigrations.
     */
    public ValueMigration(final OldPreferenceMigrations migrations, final ContinuationImpl completion) {
        super(completion);
        this.owner = migrations;
    }

    public int state; // Continuation state
    public Object value;

    @Override // Continuation entry point
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sets the sign bit that marks a resume before control goes back to runMigrations.
        this.flags |= Integer.MIN_VALUE;
        return owner.runMigrations(this);
    }
}
