/*
 * Holds one SQLiteDatabase: blocks run SQL on sqlite directly, while compileStatement makes a new
 * SqlStatement on each call, which its user closes.
 */
package app.coinflip;

import android.database.sqlite.SQLiteDatabase;

/** The connection that blocks and queries run on. */
public final class NotificationDatabase {
    public final SQLiteDatabase sqlite;

    public NotificationDatabase(SQLiteDatabase sqlite) {
        this.sqlite = sqlite;
    }

    public SqlStatement compileStatement(String sql) {
        return new SqlStatement(sqlite, sql);
    }
}
