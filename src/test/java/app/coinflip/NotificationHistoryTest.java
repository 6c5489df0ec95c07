/*
 * Checks the notification DAO against a database opened through Database.open. Before each test,
 * raw SQL stores two channels and three notifications posted at times 100, 200 and 300, so no DAO
 * write is involved in setting up. postedSince is checked for its order, the joined channel and
 * the category, and for failing when a row names no channel. prune is checked for dropping older
 * rows and any channel left without a notification.
 */
package app.coinflip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import bitpit.launcher.notification.NotificationCategory;
import bitpit.launcher.savesystem.Database;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHistoryTest {
    private StorageHolder storage;
    private SQLiteDatabase sqlite;

    @Before
    public void storeThreeNotificationsInTwoChannels() {
        storage = Database.open(RuntimeEnvironment.getApplication(), "history.db");
        sqlite = storage.database.connection().sqlite;
        // Channel 2 gets only notification 1, at time 100. Notifications 2 and 3 both go to
        // channel 1.
        sqlite.execSQL("INSERT INTO Channel VALUES (1, 'org.chat', 'messages'), (2, 'org.news', 'daily')");
        insert(1, 2, 100, NotificationCategory.PROMO);
        insert(2, 1, 200, NotificationCategory.MESSAGE);
        insert(3, 1, 300, NotificationCategory.CALL);
    }

    @After
    public void close() {
        sqlite.close();
    }

    private void insert(int id, long channel, long postTime, NotificationCategory category) {
        // Values are positional, so this statement has to follow the Notification table's column
        // order. The category is stored as its enum ordinal, so reordering NotificationCategory
        // changes what stored rows mean.
        sqlite.execSQL("INSERT INTO Notification VALUES (?, ?, ?, ?, 0, 0, 0, 3, 0, 0, ?, 0)",
                new Object[] {id, id * 31, channel, postTime, category.ordinal()});
    }

    @Test
    public void listsTheNotificationsPostedSinceNewestFirstWithChannelAndCategory() {
        // The row posted at exactly 200 comes back, so the bound is inclusive. Rows 2 and 3 are
        // returned, with 300 first.
        List<NotificationWithChannel> list = storage.notificationDao.postedSince(200);

        assertEquals(2, list.size());
        assertEquals(300, list.get(0).notification().postTime());
        assertEquals(NotificationCategory.CALL, list.get(0).notification().category());
        assertEquals(new ChannelRecord(1, "org.chat", "messages"), list.get(0).channel());
        assertEquals(200, list.get(1).notification().postTime());
        assertEquals(NotificationCategory.MESSAGE, list.get(1).notification().category());
        assertEquals(new ChannelRecord(1, "org.chat", "messages"), list.get(1).channel());
    }

    @Test
    public void aNotificationWhoseChannelIsMissingFailsTheList() {
        // No channel has internal id 9, so this row's join finds nothing.
        insert(4, 9, 400, NotificationCategory.EMAIL);

        IllegalStateException thrown = assertThrows(IllegalStateException.class,
                () -> storage.notificationDao.postedSince(200));
        assertTrue(thrown.getMessage().contains("'channel_internal_id'"));
    }

    @Test
    public void pruneRemovesOlderNotificationsAndTheChannelsNoneUses() {
        // prune(200) keeps the rows at 200 and 300, both in channel 1. Channel 2 loses its only
        // notification and goes too.
        storage.notificationDao.prune(200);

        assertEquals(2, DatabaseUtils.queryNumEntries(sqlite, "Notification"));
        assertEquals(1, DatabaseUtils.queryNumEntries(sqlite, "Channel"));
        assertEquals(1, DatabaseUtils.longForQuery(sqlite, "SELECT internal_id FROM Channel", null));
    }
}
