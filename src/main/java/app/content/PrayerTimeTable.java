/*
 * Fixed table of eight AdhanTime entries, from Fajr to Midnight in rising time order.
 * getPrayerTimes hands out the same list on each call.
 */
package app.content;

import app.download.status.JsonUtils;

import java.util.List;

/**
 * Fixed list of adhan times.
 */
public abstract class PrayerTimeTable {
    /**
     * Times are in decimal hours. Dhuhr 11.79972 shifts to 11.80806 inside AdhanTime and reads as
     * 11:48.
     */
    public static final List prayerTimes = JsonUtils.listOf(new AdhanTime[]{new AdhanTime(AdhanType.Fajr, 4.9920390009428095), new AdhanTime(AdhanType.Sunrise, 6.402865774253328), new AdhanTime(AdhanType.Dhuhr, 11.799721958625287), new AdhanTime(AdhanType.Asr, 14.799006221512183), new AdhanTime(AdhanType.Sunset, 17.18822187509902), new AdhanTime(AdhanType.Maghrib, 17.500247257084602), new AdhanTime(AdhanType.Isha, 18.293982625134053), new AdhanTime(AdhanType.Midnight, 23.090130438020914)});

    public static final List getPrayerTimes() {
        return prayerTimes;
    }
}
