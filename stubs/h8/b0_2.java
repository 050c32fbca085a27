package h8;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/** Adapter: {@code h8.b0_2} is the shrinker's short name of androidx.sqlite's SQLite statics; {@code r} is execSQL. */
public final class b0_2 {
    private b0_2() {}

    public static void r(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }
}
