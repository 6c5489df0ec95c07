package app.coinflip;

/**
 * The state of one parse, handed to the sinks.
 */
public interface ParseContext {}
