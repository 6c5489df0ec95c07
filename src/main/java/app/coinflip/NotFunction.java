/*
 * Boolean negation: only args[0] is read, so an empty argument array throws.
 */
package app.coinflip;

@Pure
public class NotFunction extends BaseOperation
{
    @Override
    public BooleanValue evaluate(final Builder b, final Environment cf, final BooleanValue... args)
    {
        return b.newBoolean(!args[0].getValue());
    }
}
