/*
 * Caches the bytes of a read function and opens them as a coroutine stream.
 */
package app.coinflip;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/** Bytes read once, when first asked for (payload); open gives them as a stream (ByteStreamLambda). */
public final class ByteSource
{
	public final Lazy<byte[]> payload;

	public ByteSource(final Function0<byte[]> read)
	{
		// kotlin's lazy defaults to synchronized mode, so concurrent first reads still call read
		// only once. If read throws, the next access tries again.
		this.payload = LazyKt.lazy(read);
	}

	public Object open(final CoroutineScope scope, final Continuation completion)
	{
		return new ByteStreamLambda(this, completion).invoke(scope, completion);
	}
}
