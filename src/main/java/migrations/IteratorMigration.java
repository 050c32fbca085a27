package migrations;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for one suspended call of importAzanSettings, including the iterator position.
 */
public final class IteratorMigration extends ContinuationImpl {
    public int flags; // Suspension label; the sign bit marks a resumed call

    public final OldPreferenceMigrations owner;

    public IteratorMigration(final OldPreferenceMigrations migrations, final ContinuationImpl completion) {
        super(completion);
        this.owner = migrations;
    }

    public Iterator<?> iterator; // Continuation state
    public int index;
    public Object current;

    @Override // Continuation entry point
    public final Object invokeSuspend(Object value) {
        this.current = value;
        // The sign bit marks a resume, so importAzanSettings continues with the stored iterator and
        // does not start a new one.
        this.flags |= Integer.MIN_VALUE;
        return owner.importAzanSettings(null, this);
    }
}
