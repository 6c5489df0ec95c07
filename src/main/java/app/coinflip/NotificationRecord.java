package app.coinflip;

import bitpit.launcher.notification.NotificationCategory;

/** A row of the Notification table. */
public record NotificationRecord(int id, int keyHash, long channelInternalId, long postTime, long referenceTime,
        long removedTime, int timeZoneOffset, int importance, int userSentiment, int removalReason,
        NotificationCategory category, int flags) {
}
