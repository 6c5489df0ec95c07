/*
 * Holds the suspended state of IconPackLoader.buildPackItems: resuming stores the result, sets the
 * label's top bit, and calls buildPackItems again with a null first argument and this
 * continuation.
 */
package app.coinflip;

import java.io.Serializable;

public final class FlowCollectContinuation extends BaseContinuation
{
	public final IconPackLoader loader;
	public Object result;
	public int label;
	/**
	 * These fields are not read here; only result and label change on resume.
	 */
	public IconPackElement[] elements;
	public int index;
	public Serializable parsedState;
	public Serializable bufferedData;
	public IconPackEntry entry;

	public FlowCollectContinuation(final IconPackLoader loader, final BaseContinuation completion)
	{
		super(completion);
		this.loader = loader;
	}

	@Override
	public Object resumeWith(final Object result)
	{
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.loader.buildPackItems(null, this);
	}
}
