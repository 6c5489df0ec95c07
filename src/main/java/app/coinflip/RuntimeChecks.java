/*
 * Static helpers over Kotlin's Result encoding. throwOnFailure and failure delegate to the
 * standard library, and checkNotNull throws a NullPointerException that names the parameter and
 * its type.
 */
package app.coinflip;

import kotlin.ResultKt;

public class RuntimeChecks
{
	/**
	 * A resume result that carries a failure (Kotlin's failure value, see failure) throws it.
	 */
	public static void throwOnFailure(final Object result)
	{
		ResultKt.throwOnFailure(result);
	}

	/**
	 * The resume result that carries the given failure.
	 */
	public static Object failure(final Throwable exception)
	{
		return ResultKt.createFailure(exception);
	}

	/**
	 * Throws NullPointerException naming the parameter when value is null.
	 */
	public static void checkNotNull(final Object value, final String type, final String name)
	{
		if(value == null)
		{
			// For example, name "it" and type "Subject" give the message "…parameter it of type
			// Subject".
			throw new NullPointerException("Parameter specified as non-null is null: parameter " + name + " of type " + type);
		}
	}
}
