/*
 * Mutable holder for a pair, two maps, a calendar type, a time zone and a timestamp, all public
 * and left at their default values until assigned.
 */
package calendar;

import calendarsystem.CalendarType;

import kotlin.Pair;

import java.util.Map;
import java.util.TimeZone;

public final class ScheduleSettings {
    public Pair options;
    public Map params;
    public Map headers;
    public CalendarType calendar;
    public TimeZone timeZone;
    public long timestamp;
}
