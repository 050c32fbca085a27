/*
 * Class with no members; its instance serves as WidgetHolder.Companion.
 */
package app.adhan;

public final class EmptyWidgetHolder {
}
