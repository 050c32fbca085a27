/*
 * Builds one data-access object over a shared user database object, its class picked by the kind
 * given at construction. Each invoke creates a fresh object, so two calls on one provider return
 * distinct instances.
 */
package app.database.migrations;

import app.data.dao.ProfileDao;
import app.data.dao.HistoryDao;
import app.data.dao.ProgressDao;
import app.data.dao.BookTranslationDao;
import app.data.dao.CookieDao;
import app.data.dao.UserBookDao;
import app.data.dao.DataSource;
import app.data.dao.SyncRequest;
import app.data.dao.ProfileLocalDao;
import app.data.dao.UserLocalDao;
import app.data.dao.BookmarkUserDao;
import app.data.dao.FilterDao;
import app.data.dao.AlarmDao;
import app.data.dao.EntryStore;
import app.data.dao.UserDao;

import kotlin.jvm.functions.Function0;

import ir.obronix.android.core.database.ObronixUserDatabase_Impl;

public final class UserDaoProvider implements Function0 {
    /**
     * Chooses the class in invoke: 0 through 13 are listed explicitly, and every other value,
     * negatives included, yields BookTranslationDao.
     */
    public final int kind;
    /**
     * Passed unchanged to every constructor, so all objects built by one provider share the same
     * database instance.
     */
    public final ObronixUserDatabase_Impl database;

    public UserDaoProvider(ObronixUserDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new UserBookDao(this.database);
            case 1:
                return new CookieDao(this.database);
            case 2:
                return new ProfileDao(this.database);
            case 3:
                return new UserDao(this.database);
            case 4:
                return new BookmarkUserDao(this.database);
            case 5:
                return new AlarmDao(this.database);
            case 6:
                return new UserLocalDao(this.database);
            case 7:
                return new FilterDao(this.database);
            case 8:
                return new EntryStore(this.database);
            case 9:
                return new ProfileLocalDao(this.database);
            case 10:
                return new SyncRequest(this.database);
            case 11:
                return new DataSource(this.database);
            case 12:
                return new HistoryDao(this.database);
            case 13:
                return new ProgressDao(this.database);
            // Catches kind 14 and above as well as negatives; 14 and -3 both return a
            // BookTranslationDao.
            default:
                return new BookTranslationDao(this.database);
        }
    }
}
