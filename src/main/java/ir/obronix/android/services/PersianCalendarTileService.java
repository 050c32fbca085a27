/*
 * Quick Settings tile for today's Persian calendar date: on each start of listening it builds the
 * current date in the default time zone, renders the calendar icon, sets the Persian weekday name
 * as the label, marks the tile active and calls updateTile to publish the changes.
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

public final class PersianCalendarTileService extends InjectedTileService {
    public PersianCalendarTileService() {
        super(1);
    }

    @Override
    public final void onStartListening() {
        CalendarDate date = new CalendarDate(TimeZone.getDefault(), CalendarType.PERSIAN);
        Tile tile = TileUtils.getPersianTile(this);
        tile.setIcon(Icon.createWithBitmap(CalendarIcons.renderIcon(date, this)));
        tile.setLabel(date.getWeekdayName(SupportedLanguage.PERSIAN));
        TileUtils.setActiveState(tile);
        tile.updateTile();
    }
}
