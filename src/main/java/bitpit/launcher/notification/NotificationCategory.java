package bitpit.launcher.notification;

/** A notification's category (Android's Notification.CATEGORY_*); stored as its ordinal. */
public enum NotificationCategory {
    NONE, ALARM, CALL, EMAIL, ERROR, EVENT, LOCATION_SHARING, MESSAGE, MISSED_CALL, NAVIGATION,
    PROGRESS, PROMO, RECOMMENDATION, REMINDER, SERVICE, SOCIAL, STATUS, STOPWATCH, SYSTEM,
    TRANSPORT, VOICEMAIL, WORKOUT
}
