package app.coinflip;

/**
 * Receives the values that a parser reads.
 */
public interface ValueSink {
    void accept(ParseContext context, Object value);
}
