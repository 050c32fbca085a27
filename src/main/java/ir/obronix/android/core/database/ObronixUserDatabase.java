package ir.obronix.android.core.database;

import app.data.dao.AlarmDao;
import app.data.dao.BookTranslationDao;
import app.data.dao.BookmarkUserDao;
import app.data.dao.ConnectionWriter;
import app.data.dao.ConnectionWriterDao;
import app.data.dao.CookieDao;
import app.data.dao.DataSource;
import app.data.dao.EntryStore;
import app.data.dao.FilterDao;
import app.data.dao.HistoryDao;
import app.data.dao.ProfileDao;
import app.data.dao.SyncRequest;
import app.data.dao.UserDao;
import app.data.dao.UserLocalDao;
import app.data.dao.ObronixUserDao;

import h8.RoomDatabase;

/**
 * Separate Room database for user data. Each abstract accessor returns one DAO or helper type for
 * that database.
 */
public abstract class ObronixUserDatabase extends RoomDatabase {
    public abstract HistoryDao getHistoryDao();

    public abstract ProfileDao getProfileDao();

    public abstract UserDao getUserDao();

    public abstract ObronixUserDao getObronixUserDao();

    public abstract SyncRequest getSyncRequestDao();

    public abstract UserLocalDao getUserLocalDao();

    public abstract BookTranslationDao getBookTranslationDao();

    public abstract FilterDao getNotificationDao();

    public abstract AlarmDao getAlarmDao();

    public abstract BookmarkUserDao getBookmarkUserDao();

    public abstract ConnectionWriterDao getConnectionWriterDao();

    public abstract CookieDao getCookieDao();

    /**
     * The last three accessors return helper types rather than types named as DAOs.
     */
    public abstract ConnectionWriter getConnectionWriter();

    public abstract DataSource getDataSource();

    public abstract EntryStore getEntryStore();
}
