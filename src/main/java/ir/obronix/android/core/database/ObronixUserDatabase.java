/*
 * Room database for per-user data. It is abstract, so Room generates the implementation, and each
 * abstract getter hands out one DAO; go by return type, since getUserQuranDao, for example,
 * returns a DataSource. getRecentSearchDao is the only concrete method and adds no DAO of its own:
 * it returns whatever getProfileDao returns, so both names reach the same ProfileLocalDao.
 */
package ir.obronix.android.core.database;

import app.data.dao.AlarmDao;
import app.data.dao.BookTranslationDao;
import app.data.dao.BookmarkUserDao;
import app.data.dao.CookieDao;
import app.data.dao.DataSource;
import app.data.dao.EntryStore;
import app.data.dao.FilterDao;
import app.data.dao.HistoryDao;
import app.data.dao.ProfileDao;
import app.data.dao.ProfileLocalDao;
import app.data.dao.ProgressDao;
import app.data.dao.SyncRequest;
import app.data.dao.UserBookDao;
import app.data.dao.UserDao;
import app.data.dao.UserLocalDao;

import androidx.room.RoomDatabase;

public abstract class ObronixUserDatabase extends RoomDatabase {
    public abstract UserBookDao getUserBookDao();

    public abstract DataSource getUserQuranDao();

    public abstract UserDao getUserSettingsDao();

    public abstract BookmarkUserDao getBookmarkUserDao();

    public abstract AlarmDao getAlarmDao();

    public abstract HistoryDao getNotificationDao();

    public abstract SyncRequest getDeviceDao();

    public abstract ProfileDao getSearchDao();

    public abstract ProgressDao getProgressDao();

    public abstract BookTranslationDao getQuickAccessDao();

    public abstract CookieDao getRemoteConfigDao();

    public abstract EntryStore getReciterDao();

    public abstract UserLocalDao getSubscriptionDao();

    public abstract FilterDao getThemeDao();

    public abstract ProfileLocalDao getProfileDao();

    /** The recent searches' DAO (the Impl's _recentSearchDao, which getProfileDao returns). */
    public ProfileLocalDao getRecentSearchDao() {
        return getProfileDao();
    }
}
