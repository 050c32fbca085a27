package calendar;

import chrono.CalendarSystem;

import fk.j_2;

import java.util.Map;
import java.util.TimeZone;

/**
 * Mutable holder; every field is public and starts as null or zero.
 */
public final class ScheduleSettings {
    public j_2 options;
    public Map params;
    public Map headers;
    public CalendarSystem calendar;
    public TimeZone timeZone;
    public long timestamp;
}
