/*
 * A marker annotation with no members. Having no @Retention, it is recorded in class files but is
 * not visible at run time.
 */
package markers2;

public @interface RetainedStateMarker {
}
