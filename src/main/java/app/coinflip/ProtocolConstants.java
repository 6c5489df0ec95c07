/*
 * Builds DEFAULT_CONFIG once, during class initialization, from ModuleSpec(21).
 */
package app.coinflip;

public abstract class ProtocolConstants
{
    public static final BindingModule DEFAULT_CONFIG;

    static
    {
        DEFAULT_CONFIG = ModuleFactory.createModule(new ModuleSpec(21));
    }
}
