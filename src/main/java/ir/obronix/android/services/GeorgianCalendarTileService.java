/*
 * Quick Settings tile showing today's Gregorian date. Each time the tile starts listening, it
 * builds the current date in the device's default time zone, draws a calendar icon for it, labels
 * the tile with the month name in Persian, marks it active and publishes the change.
 */
package ir.obronix.android.services;

import app.lunar.tile.InjectedTileService;

import android.graphics.drawable.Icon;
import android.service.quicksettings.Tile;

import calendar.CalendarDate;

import calendarlocale.SupportedLanguage;

import calendarsystem.CalendarType;

import java.util.TimeZone;

import icons.CalendarIcons;

import app.lunar.tile.TileUtils;

public final class GeorgianCalendarTileService extends InjectedTileService {
    public GeorgianCalendarTileService() {
        super(0);
    }

    @Override
    public final void onStartListening() {
        CalendarType calendarSystem = CalendarType.GREGORIAN;
        CalendarDate date = new CalendarDate(TimeZone.getDefault(), calendarSystem);
        Tile tile = TileUtils.getGeorgianTile(this);
        tile.setIcon(Icon.createWithBitmap(CalendarIcons.renderIcon(date, this)));
        tile.setLabel(date.getMonthName(calendarSystem, SupportedLanguage.PERSIAN));
        TileUtils.setActiveState(tile);
        // Changes to icon, label and state reach the system UI only after updateTile.
        tile.updateTile();
    }
}
