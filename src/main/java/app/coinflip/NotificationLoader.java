/*
 * Both DAO methods pass a NotificationQuery to DatabaseRunner.runBlocking, with the two flags
 * swapped between the read and the prune. The read passes since first and the prune passes this
 * first, so each uses a different constructor. load fills a RelationCollector with one IN query
 * over all its ids.
 */
package app.coinflip;

import bitpit.launcher.notification.NotificationCategory;
import kotlin.jvm.functions.Function1;

import java.util.Collections;
import java.util.List;

/** The notification DAO on a database: runs NotificationQuery and loads the channels it relates. */
public final class NotificationLoader implements NotificationDao {
    public final DatabaseHandle db;
    /** Its delegate turns a stored category into a NotificationCategory. */
    public final ConverterMap converters = new ConverterMap(new ConverterMap(
            (Function1<Object, Object>) stored -> NotificationCategory.values()[(Integer) stored]));

    public NotificationLoader(DatabaseHandle db) {
        this.db = db;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<NotificationWithChannel> postedSince(long since) {
        return (List<NotificationWithChannel>) DatabaseRunner.runBlocking(db, true, false, new NotificationQuery(since, this));
    }

    @Override
    public void prune(long since) {
        DatabaseRunner.runBlocking(db, false, true, new NotificationQuery(this, since));
    }

    /** Puts the stored channel of each id in the collector; ids without one keep their null. */
    public void load(NotificationDatabase database, RelationCollector collector) {
        // With no ids there is no query, and the collector is left as it is.
        if (collector.isEmpty()) return;
        // One placeholder per id: three ids give ?,?,?.
        String marks = String.join(",", Collections.nCopies(collector.size(), "?"));
        SqlStatement statement = database.compileStatement(
                "SELECT internal_id, package_name, channel_id FROM Channel WHERE internal_id IN (" + marks + ")");
        try {
            // Parameters are numbered from 1; rows are matched by the id they return, so keySet
            // order need not follow row order.
            int index = 1;
            for (long id : collector.keySet()) statement.bindLong(index++, id);
            while (statement.step()) {
                long id = statement.getLong(0);
                collector.put(id, new ChannelRecord(id, statement.getText(1), statement.getText(2)));
            }
        } finally {
            // Closed even when binding or stepping throws.
            statement.close();
        }
    }
}
