/*
 * Holds the database handle that channel queries run against.
 */
package app.coinflip;

/** The channel DAO on a database; the channels themselves load through NotificationLoader. */
public final class ChannelDao implements RelationMap {
    public final DatabaseHandle db;

    public ChannelDao(DatabaseHandle db) {
        this.db = db;
    }
}
