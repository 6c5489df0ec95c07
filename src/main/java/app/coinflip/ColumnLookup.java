/*
 * A static helper that finds a column's position in a statement's cursor by name.
 */
package app.coinflip;

public final class ColumnLookup {
    private ColumnLookup() {
    }

    /** The index of the named column in the statement's rows, or -1 when it has none. */
    public static int getColumnIndex(SqlStatement statement, String name) {
        return statement.cursor().getColumnIndex(name);
    }
}
