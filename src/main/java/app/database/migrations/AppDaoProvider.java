/*
 * Builds one data-access object over a shared database object, picking its class from a kind fixed
 * at construction. As a Function0 it can be handed to code that calls invoke later, and each
 * invoke constructs a new object because nothing is cached here.
 */
package app.database.migrations;

import app.data.dao.TagDao;
import app.data.dao.AppDatabaseHolder;
import app.data.dao.BookTranslationDatabase;
import app.data.dao.RemoteDao;
import app.data.dao.ConfigDao;
import app.data.dao.ClipboardLocal;
import app.data.dao.FavoriteDao;
import app.data.dao.RouteDao;
import app.data.dao.ApiDao;
import app.data.dao.ChapterRepository;
import app.data.dao.SearchDao;
import app.data.dao.BookDao;
import app.data.dao.SettingsDao;
import app.data.dao.ContentDao;

import kotlin.jvm.functions.Function0;

import ir.obronix.android.core.database.ObronixDatabase_Impl;

public final class AppDaoProvider implements Function0 {
    /**
     * Selects the branch in invoke: 0 through 12 map to specific classes, and any other value,
     * including negatives, falls through to FavoriteDao.
     */
    public final int kind;
    public final ObronixDatabase_Impl database;

    public AppDaoProvider(ObronixDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new SettingsDao(this.database);
            case 1:
                return new SearchDao(this.database);
            case 2:
                return new ClipboardLocal(this.database);
            case 3:
                return new TagDao(this.database);
            case 4:
                return new ContentDao(this.database);
            case 5:
                return new RouteDao(this.database);
            case 6:
                return new RemoteDao(this.database);
            case 7:
                return new ApiDao(this.database);
            case 8:
                return new ConfigDao(this.database);
            case 9:
                return new ChapterRepository(this.database);
            case 10:
                return new BookDao(this.database);
            case 11:
                return new AppDatabaseHolder(this.database);
            case 12:
                return new BookTranslationDatabase(this.database);
            // Reached for every kind outside 0..12, such as 13 or -1, so an unexpected kind still
            // yields a FavoriteDao rather than failing.
            default:
                return new FavoriteDao(this.database);
        }
    }
}
