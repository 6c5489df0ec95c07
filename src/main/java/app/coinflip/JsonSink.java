package app.coinflip;

/**
 * The output that a JsonValueWriter writes to.
 */
public interface JsonSink
{
}
