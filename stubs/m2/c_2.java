package m2;

import androidx.room.util.FtsTableInfo;
import androidx.sqlite.SQLiteConnection;

/** Adapter: {@code m2.c_2} is a merged short name; {@code g0} is FtsTableInfo.read(connection, tableName). */
public final class c_2 {
    private c_2() {}

    public static FtsTableInfo g0(SQLiteConnection connection, String tableName) {
        return FtsTableInfo.Companion.read(connection, tableName);
    }
}
