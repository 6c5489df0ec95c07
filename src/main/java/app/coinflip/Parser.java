/*
 * The contract for one parse step over a character sequence, starting at an index.
 */
package app.coinflip;

/**
 * Reads input from startIndex and returns the index after what it consumed, or a ParseStep.
 */
public interface Parser {
    Object parse(ParseContext context, CharSequence input, int startIndex);
}
