package m8;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.SchemaInfoUtilKt;
import androidx.room.util.StringUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;
import kotlin.coroutines.Continuation;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Adapter: {@code m8.i_2} is the shrinker's merged short name of androidx.room.util's statics
 * (SQLiteStatementUtil, TableInfo.read, the FTS options parser, DBUtil, StringUtil); each member hands on to the one named on it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class i_2 {
    private i_2() {}

    /** SQLiteStatementUtil.getColumnIndexOrThrow */
    public static int i(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** SQLiteStatementUtil.getColumnIndex */
    public static int b(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndex(statement, name);
    }

    /** FtsTableInfo's options parser (parseFtsOptions) of a CREATE VIRTUAL TABLE statement */
    public static Set<String> m(String createStatement) {
        return SchemaInfoUtilKt.parseFtsOptions(createStatement);
    }

    /** TableInfo.read(connection, tableName) */
    public static TableInfo r(SQLiteConnection connection, String tableName) {
        return TableInfo.Companion.read(connection, tableName);
    }

    /** DBUtil.performBlocking */
    public static Object p(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(db, isReadOnly, inTransaction, block);
    }

    /** DBUtil.performSuspending */
    public static Object p(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1 block, Continuation continuation) {
        return DBUtil.performSuspending(db, isReadOnly, inTransaction, block, continuation);
    }

    /** DBUtil.query */
    public static android.database.Cursor q(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy);
    }

    /** StringUtil.appendPlaceholders */
    public static void a(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
