/*
 * Runs a raw query lazily. bindLong stores arguments by index; the first cursor() call binds them
 * all through a cursor factory and opens the cursor; step, reset and the getters then move through
 * and read that one cursor.
 */
package app.coinflip;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/** A query whose parameters are bound as typed values; step() walks its rows, reset() rewinds them. */
public final class SqlStatement {
    private final SQLiteDatabase db;
    private final String sql;
    /**
     * Binding after the cursor exists has no effect, because arguments are bound only when the
     * cursor is created.
     */
    private final Map<Integer, Long> args = new HashMap<>();
    private Cursor cursor;

    SqlStatement(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    public void bindLong(int index, long value) {
        args.put(index, value);
    }

    /** Runs the query with the parameters bound so far, on first use. */
    Cursor cursor() {
        if (cursor == null) {
            cursor = db.rawQueryWithFactory((database, driver, table, query) -> {
                // The keys are SQLite's one-based parameter positions.
                args.forEach(query::bindLong);
                return new SQLiteCursor(driver, table, query);
            }, sql, null, null);
        }
        return cursor;
    }

    public boolean step() {
        return cursor().moveToNext();
    }

    public void reset() {
        // Position -1 is before the first row, so the next step returns the first row again.
        cursor().moveToPosition(-1);
    }

    public long getLong(int column) {
        // The getters read the field directly and throw NullPointerException if no step or reset
        // has opened the cursor yet.
        return cursor.getLong(column);
    }

    public String getText(int column) {
        return cursor.getString(column);
    }

    public void close() {
        // Closing a statement that never opened a cursor does nothing.
        if (cursor != null) cursor.close();
    }
}
