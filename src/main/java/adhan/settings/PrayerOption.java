/*
 * Defines six distinct singleton AdhanAction values that callers tell apart only by reference,
 * since the class adds no fields or behavior.
 */
package adhan.settings;

import app.adhan4.AdhanAction;

public final class PrayerOption extends AdhanAction {

    public static final PrayerOption first = new PrayerOption();

    public static final PrayerOption second = new PrayerOption();

    public static final PrayerOption third = new PrayerOption();

    public static final PrayerOption fourth = new PrayerOption();

    public static final PrayerOption fifth = new PrayerOption();

    public static final PrayerOption sixth = new PrayerOption();
}
