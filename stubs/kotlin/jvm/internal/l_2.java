package kotlin.jvm.internal;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

/** Adapter: {@code kotlin.jvm.internal.l_2} is a merged short name; {@code q} is Room's DBUtil.dropFtsSyncTriggers. */
public final class l_2 {
    private l_2() {}

    public static void q(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }
}
