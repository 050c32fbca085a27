/*
 * A static initializer fills int tables indexed by enum ordinal, giving selected constants case
 * numbers counted from 1, which is the lookup form a switch over enum values uses. Any entry the
 * initializer does not set stays 0. Each assignment sits in its own try that catches
 * NoSuchFieldError, so one failed entry does not stop the ones after it.
 */
package settings;

import components.LinkType;

import app.content.CityInfo;
import content.CityInfoCompanion;
import content.PrayerTime;

public abstract class SettingsMappings {
    /**
     * Its length equals the number of SettingsItemType constants. Only ordinal 0 maps to 1, so a
     * switch through this table sends that constant to case 1 and every other constant to 0.
     */
    public static final int[] $SwitchMap$settings$SettingsItemType;

    static {
        int[] itemTypeMap = new int[SettingsItemType.values().length];
        try {
            // A fixed index is written here, not an ordinal looked up at run time, so the table
            // depends on the declaration order of the enum.
            itemTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$settings$SettingsItemType = itemTypeMap;
        int[] linkTypeMap = new int[LinkType.values().length];
        try {
            linkTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LinkType linkType = LinkType.INVITATION;
            linkTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] cityInfoMap = new int[CityInfo.values().length];
        try {
            cityInfoMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CityInfoCompanion companion = CityInfo.Companion;
            cityInfoMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CityInfoCompanion companion = CityInfo.Companion;
            cityInfoMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] prayerTimeMap = new int[PrayerTime.values().length];
        try {
            prayerTimeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PrayerTime prayerTime = PrayerTime.Fajr;
            prayerTimeMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PrayerTime prayerTime = PrayerTime.Fajr;
            prayerTimeMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PrayerTime prayerTime = PrayerTime.Fajr;
            prayerTimeMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            PrayerTime prayerTime = PrayerTime.Fajr;
            prayerTimeMap[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            PrayerTime prayerTime = PrayerTime.Fajr;
            prayerTimeMap[1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            PrayerTime prayerTime = PrayerTime.Fajr;
            prayerTimeMap[4] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            PrayerTime prayerTime = PrayerTime.Fajr;
            prayerTimeMap[7] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
