/*
 * Adds an Authorization header carrying the session key to the base user header, and always turns
 * caches off.
 */
package app.coinflip

import java.net.HttpURLConnection

/** Sends a backend request as the user with the session's key. */
class SessionTarget(userId: String, val key: String) : PlainTarget(userId, false) {
    override fun applyTo(connection: HttpURLConnection) {
        // super runs first, so the user id and the caching choice are set before the session
        // header.
        super.applyTo(connection)
        connection.setRequestProperty("Authorization", "Session $key")
    }
}
