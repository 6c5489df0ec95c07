/*
 * Runs one of two database tasks as a one-argument function, chosen by the kind that the
 * constructor sets. Kind 0 treats the argument as a notification database and reads matching rows
 * newest first. It makes two passes over the same statement: the first collects channel ids for
 * the loader to resolve, and the second builds notification-and-channel pairs. Any other kind
 * ignores the argument, runs two blocks in order against the loader's database handle, and returns
 * Unit. Every throwable escapes unwrapped through rethrow.
 */
package app.coinflip;

import bitpit.launcher.notification.NotificationCategory;

import java.util.ArrayList;
import kotlin.Unit;
import java.util.List;

public final class NotificationQuery implements ResultFunction {
    /** 0 loads the notifications posted since {@link #since}; any other value runs two blocks on the database. */
    public final int kind;
    public final NotificationLoader loader;
    public final long since;

    /**
     * Parameter order selects the task. Passing the long first gives kind 0, the query.
     */
    public NotificationQuery(long since, NotificationLoader loader) {
        this.kind = 0;
        this.since = since;
        this.loader = loader;
    }

    /**
     * Passing the loader first gives kind 1, the two-block task.
     */
    public NotificationQuery(NotificationLoader loader, long since) {
        this.kind = 1;
        this.loader = loader;
        this.since = since;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            switch (kind) {
                case 0: {
                    NotificationDatabase database = (NotificationDatabase) p1;
                    SqlStatement statement = database.compileStatement("\n        SELECT * FROM Notification\n        WHERE post_time >= (?)\n        ORDER BY post_time DESC\n        ");

                    RelationCollector relationCollector;
                    try {
                        // Binds since to the single placeholder, at 1-based index 1. Rows with
                        // post_time equal to since are included because of the >= comparison.
                        statement.bindLong(1, since);
                        // Column indices are resolved once by name so both passes can read by
                        // index.
                        int idIdx = ColumnLookup.getColumnIndex(statement, "id");
                        int keyHashIdx = ColumnLookup.getColumnIndex(statement, "key_hash");
                        int channelIdIdx = ColumnLookup.getColumnIndex(statement, "channel_internal_id");
                        int postTimeIdx = ColumnLookup.getColumnIndex(statement, "post_time");
                        int referenceTimeIdx = ColumnLookup.getColumnIndex(statement, "reference_time");
                        int removedTimeIdx = ColumnLookup.getColumnIndex(statement, "removed_time");
                        int timeZoneOffsetIdx = ColumnLookup.getColumnIndex(statement, "time_zone_offset");
                        int importanceIdx = ColumnLookup.getColumnIndex(statement, "importance");
                        int userSentimentIdx = ColumnLookup.getColumnIndex(statement, "user_sentiment");
                        int removalReasonIdx = ColumnLookup.getColumnIndex(statement, "removal_reason");
                        int categoryIdx = ColumnLookup.getColumnIndex(statement, "category");
                        int flagsIdx = ColumnLookup.getColumnIndex(statement, "flags");

                        // The first pass records every row's channel id with a null placeholder,
                        // so loader.load can fill in the channels for exactly these ids.
                        relationCollector = new RelationCollector(null);

                        while (statement.step()) {
                            long key = statement.getLong(channelIdIdx);
                            relationCollector.put(key, null);
                        }

                        // Rewinds the statement so the second loop reads the same rows again from
                        // the first one. The bound since value is reused.
                        statement.reset();
                        loader.load(database, relationCollector);

                        List list = new ArrayList();
                        while (statement.step()) {
                            // Integer columns come back as long and are narrowed to int. Only time
                            // and channel id columns stay long.
                            int id = (int) statement.getLong(idIdx);
                            int keyHash = (int) statement.getLong(keyHashIdx);
                            long channelInternalId = statement.getLong(channelIdIdx);
                            long postTime = statement.getLong(postTimeIdx);
                            long referenceTime = statement.getLong(referenceTimeIdx);
                            long removedTime = statement.getLong(removedTimeIdx);
                            int timeZoneOffset = (int) statement.getLong(timeZoneOffsetIdx);
                            int importance = (int) statement.getLong(importanceIdx);
                            int userSentiment = (int) statement.getLong(userSentimentIdx);
                            int removalReason = (int) statement.getLong(removalReasonIdx);

                            ConverterMap converters = loader.converters;
                            Integer categoryValue = (int) statement.getLong(categoryIdx);

                            // The category is stored as an int and mapped to a
                            // NotificationCategory through the delegate of the loader's converter
                            // map.
                            NotificationCategory category = (NotificationCategory) ((ConverterMap) converters.delegate).convert(categoryValue);
                            int flags = (int) statement.getLong(flagsIdx);

                            NotificationRecord notification = new NotificationRecord(
                                    id, keyHash, channelInternalId, postTime, referenceTime, removedTime,
                                    timeZoneOffset, importance, userSentiment, removalReason, category, flags
                            );

                            // Looks up the channel by the row's channel id. If the loader left it
                            // null, the whole query fails, and the finally block still closes the
                            // statement.
                            ChannelRecord channel = (ChannelRecord) relationCollector.get(statement.getLong(channelIdIdx));
                            if (channel == null) {
                                throw new IllegalStateException("Relationship item 'channel' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'channel_internal_id' and entityColumn named 'internal_id'.");
                            }

                            list.add(new NotificationWithChannel(notification, channel));
                        }
                        return list;
                    } finally {
                        // Runs on success and on any exception, so the statement is closed exactly
                        // once per call.
                        statement.close();
                    }
                }
                default: {
                    // Builds a block that carries since. The first runBlocking call finishes
                    // before the second block starts.
                    LongParamBlock block = new LongParamBlock(this.since, 8);
                    DatabaseHandle db = loader.db;
                    DatabaseRunner.runBlocking(db, false, true, block);
                    DatabaseRunner.runBlocking(db, false, true, new PlainBlock(9));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions pass through unchanged even though invoke declares none.
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable without wrapping it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so this throws the original object. The RuntimeException return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
