/*
 * Runs a fixed SQL statement, chosen by kind, against the NotificationDatabase that invoke
 * receives.
 */
package app.coinflip;

import kotlin.Unit;

/** A statement without parameters, chosen by kind: 9 removes the channels that no notification uses. */
public final class PlainBlock implements ResultFunction {
    public final int kind;

    public PlainBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1) {
        // Any other argument type fails here with ClassCastException.
        NotificationDatabase database = (NotificationDatabase) p1;
        switch (kind) {
            case 9:
                // Deletes every channel whose internal_id does not appear among the
                // channel_internal_id values in Notification.
                database.sqlite.execSQL("DELETE FROM Channel WHERE internal_id NOT IN (SELECT channel_internal_id FROM Notification)");
                return Unit.INSTANCE;
            default:
                // Every kind other than 9 throws.
                throw new IllegalArgumentException("No block of kind " + kind);
        }
    }
}
