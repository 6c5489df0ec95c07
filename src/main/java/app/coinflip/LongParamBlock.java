/*
 * invoke casts its argument to NotificationDatabase, runs the statement that kind selects and
 * returns Unit, the value a Kotlin function with no result gives.
 */
package app.coinflip;

import kotlin.Unit;

/** A statement with one long parameter, chosen by kind: 8 removes the notifications posted before value. */
public final class LongParamBlock implements ResultFunction {
    public final long value;
    public final int kind;

    public LongParamBlock(long value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1) {
        NotificationDatabase database = (NotificationDatabase) p1;
        switch (kind) {
            case 8:
                // value is bound as a parameter, not written into the SQL text; a row posted
                // exactly at value stays.
                database.sqlite.execSQL("DELETE FROM Notification WHERE post_time < ?", new Object[] {value});
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No block of kind " + kind);
        }
    }
}
