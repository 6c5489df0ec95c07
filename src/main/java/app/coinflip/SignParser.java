/*
 * Pairs a pending character with the parser that left it, so that a ParseStep can hand both on.
 */
package app.coinflip;

/**
 * A character that a parser left unconsumed, with that parser.
 */
public final class SignParser {
    public final Parser parser;
    public final char ch;

    public SignParser(Parser parser, char ch) {
        this.parser = parser;
        this.ch = ch;
    }
}
