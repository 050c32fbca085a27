/*
 * Holds one shared instance of a final result type that has no fields.
 */
package adhan.settings;

public final class AdhanActionResult {

    public static final AdhanActionResult INSTANCE = new AdhanActionResult();
}
