package app.coinflip;

/** A row of the Channel table. */
public record ChannelRecord(long internalId, String packageName, String channelId) {
}
