/*
 * Sets up an outgoing HTTP connection with the user id header and the caching choice; subclasses
 * add their own headers on top.
 */
package app.coinflip

import java.net.HttpURLConnection

/** Sends a backend request as the user alone. */
open class PlainTarget(val userId: String, val useCaches: Boolean) {
    /**
     * Must run before the connection connects, since HttpURLConnection rejects request properties
     * after that.
     */
    open fun applyTo(connection: HttpURLConnection) {
        connection.setRequestProperty("X-User-Id", userId)
        connection.useCaches = useCaches
    }
}
