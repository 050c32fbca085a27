/*
 * Unchecked exception type with no members, distinct from plain IllegalStateException.
 */
package ir.obronix.android.core.data.util.islamicdate;

public final class InvalidIslamicCalendarDataException extends IllegalStateException { }
