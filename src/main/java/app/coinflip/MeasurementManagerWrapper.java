/*
 * Wraps an Android MeasurementManager by passing it to MeasurementBase unchanged.
 */
package app.coinflip;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementManagerWrapper extends MeasurementBase
{
	public MeasurementManagerWrapper(final MeasurementManager mgr)
	{
		super(mgr);
	}
}
