/*
 * Room database for the main content data. It is abstract, so Room generates the implementation,
 * and each abstract getter returns one DAO from it.
 */
package ir.obronix.android.core.database;

import app.data.dao.ApiDao;
import app.data.dao.AppDatabaseHolder;
import app.data.dao.BookDao;
import app.data.dao.BookTranslationDatabase;
import app.data.dao.ChapterRepository;
import app.data.dao.ClipboardLocal;
import app.data.dao.ConfigDao;
import app.data.dao.ContentDao;
import app.data.dao.FavoriteDao;
import app.data.dao.RemoteDao;
import app.data.dao.RouteDao;
import app.data.dao.SearchDao;
import app.data.dao.SettingsDao;
import app.data.dao.TagDao;

import androidx.room.RoomDatabase;

/**
 * Go by return type when picking a getter, since the names differ from the types; for example,
 * getBookDao returns an ApiDao and getCalendarDao returns a ClipboardLocal.
 */
public abstract class ObronixDatabase extends RoomDatabase {
    public abstract ApiDao getBookDao();

    public abstract AppDatabaseHolder getBookmarkDao();

    public abstract BookTranslationDatabase getHistoryDao();

    public abstract ContentDao getAdhanLogDao();

    public abstract SettingsDao getSettingsDao();

    public abstract BookDao getReminderDao();

    public abstract RemoteDao getPlaylistDao();

    public abstract ChapterRepository getQuranDao();

    public abstract SearchDao getTranslationDao();

    public abstract TagDao getDownloadDao();

    public abstract FavoriteDao getFavoriteDao();

    public abstract RouteDao getLogDao();

    public abstract ConfigDao getNoteDao();

    public abstract ClipboardLocal getCalendarDao();
}
