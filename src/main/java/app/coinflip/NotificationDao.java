package app.coinflip;

import java.util.List;

/** The notification history: NotificationLoader is the one on the app's database. */
public interface NotificationDao {
    /** The notifications posted at or after since, newest first, each with its channel. */
    List<NotificationWithChannel> postedSince(long since);

    /** Removes the notifications posted before since, then the channels that no notification uses. */
    void prune(long since);
}
