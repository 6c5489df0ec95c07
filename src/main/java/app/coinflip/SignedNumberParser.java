/*
 * Reads an optional leading sign. A '-' or '+' is consumed and reported to the target as true or
 * false. Otherwise parsing is handed to a SignParser.
 */
package app.coinflip;

public final class SignedNumberParser implements Parser
{
    public final ValueSink target;
    public final String name;

    public SignedNumberParser(final ValueSink target, final String name)
    {
        this.target = target;
        this.name = name;
    }

    @Override
    public Object parse(final ParseContext context, final CharSequence input, int startIndex)
    {
        final int length = input.length();
        // At end of input nothing is consumed and the index comes back unchanged.
        if(startIndex >= length) return startIndex;
        final char ch = input.charAt(startIndex);

        if(ch == '-')
        {
            target.accept(context, Boolean.TRUE);
            return startIndex + 1;
        }

        if(ch == '+')
        {
            target.accept(context, Boolean.FALSE);
            return startIndex + 1;
        }

        // No sign: for "12" at index 0 nothing is consumed, and the step starts at 0 with a
        // SignParser holding '1'.
        final SignParser next = new SignParser(this, ch);
        return new ParseStep(startIndex, next);
    }

    @Override
    public String toString()
    {
        return this.name;
    }
}
