package calendar;

import chrono.CalendarSystem;

import kotlin.Pair;

import java.util.Map;
import java.util.TimeZone;

/**
 * Mutable holder; every field is public and starts as null or zero.
 */
public final class ScheduleSettings {
    public Pair options;
    public Map params;
    public Map headers;
    public CalendarSystem calendar;
    public TimeZone timeZone;
    public long timestamp;
}
