/*
 * Groups a notification DAO, a channel relation map and a Database. Each is set once in the
 * constructor and exposed as a public final field.
 */
package app.coinflip;

import bitpit.launcher.savesystem.Database;

public final class StorageHolder {
    public final RelationMap channelDao;
    public final Database database;
    public final NotificationDao notificationDao;

    public StorageHolder(NotificationDao notificationDao, RelationMap channelDao, Database database) {
        this.notificationDao = notificationDao;
        this.channelDao = channelDao;
        this.database = database;
    }
}
