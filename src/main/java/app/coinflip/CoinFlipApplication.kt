/*
 * Sets up the service locator once, when the process starts, before any activity or service uses
 * it.
 */
package app.coinflip

import android.app.Application

/** Starts the container with the app's bindings and services. */
class CoinFlipApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ServiceLocator.start(this, Bindings.instance, ProtocolConstants.DEFAULT_CONFIG)
    }
}
