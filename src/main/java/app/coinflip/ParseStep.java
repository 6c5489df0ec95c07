/*
 * The outcome of a parse that stopped early: the index where it stopped, and the SignParser that
 * carries on.
 */
package app.coinflip;

/**
 * A parse that stopped at index, passing on to next.
 */
public final class ParseStep {
    public final int index;
    public final SignParser next;

    public ParseStep(int index, SignParser next) {
        this.index = index;
        this.next = next;
    }
}
