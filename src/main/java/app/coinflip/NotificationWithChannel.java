package app.coinflip;

/** A notification with the channel that it was posted in. */
public record NotificationWithChannel(NotificationRecord notification, ChannelRecord channel) {
}
