/*
 * A static helper that runs database work, optionally inside a transaction.
 */
package app.coinflip;

import android.database.sqlite.SQLiteDatabase;

/** Runs a block on a database's connection, in a transaction when asked, and returns its result. */
public final class DatabaseRunner {
    private DatabaseRunner() {
    }

    /** Android's SQLite picks the connection itself, so readOnly changes nothing here. */
    public static Object runBlocking(DatabaseHandle db, boolean readOnly, boolean inTransaction, ResultFunction block) {
        NotificationDatabase connection = db.connection();
        // Without a transaction, the block runs directly and any exception passes straight
        // through.
        if (!inTransaction) return block.invoke(connection);
        SQLiteDatabase sqlite = connection.sqlite;
        sqlite.beginTransaction();
        try {
            Object result = block.invoke(connection);
            // The transaction is marked successful only after the block returns. If the block
            // throws, endTransaction in finally rolls the work back.
            sqlite.setTransactionSuccessful();
            return result;
        } finally {
            sqlite.endTransaction();
        }
    }
}
