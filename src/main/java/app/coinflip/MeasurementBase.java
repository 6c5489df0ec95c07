/*
 * Subclasses share the MeasurementManager given to the constructor, which stays fixed for the
 * object's life.
 */
package app.coinflip;

import android.adservices.measurement.MeasurementManager;

/**
 * Keeps the platform MeasurementManager.
 */
public abstract class MeasurementBase {
    public final MeasurementManager measurementManager;

    protected MeasurementBase(MeasurementManager measurementManager) {
        this.measurementManager = measurementManager;
    }
}
