/*
 * One-argument function whose behaviour depends on mode. Mode 0 null-checks the argument and
 * returns Unit. Any other mode returns the argument's simple class name.
 */
package app.coinflip;

import kotlin.Unit;

public final class OpFunction extends AbstractLambda implements SuspendFunction2
{
	public final int mode;
	public static final OpFunction MODE_ZERO = new OpFunction(1, 0);
	public static final OpFunction MODE_ONE = new OpFunction(1,1);

	public OpFunction(final int arity, final int mode)
	{
		super(arity);
		this.mode = mode;
	}

	@Override
	public Object invoke(final Object arg)
	{
		switch(this.mode)
		{
			case 0:
			{
				RuntimeChecks.checkNotNull((NonNullValue) arg, "Z", ParamNames.PARAM_NAME);
				return Unit.INSTANCE;
			}
			default:
			{
				// For an instance of a class named Foo, this returns "Foo".
				return ((Subject) arg).getClass().getSimpleName();
			}
		}
	}
}
