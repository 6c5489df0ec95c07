/*
 * Returns this install's token from the account preferences, creating and saving a random UUID on
 * the first call.
 */
package app.coinflip

import android.content.Context
import java.util.UUID

/** This install's token: made once, then kept in the account preferences. */
object TokenSource {
    /**
     * Synchronized so that two first calls in the process cannot create two tokens; apply makes
     * the value visible in memory at once.
     */
    @Synchronized
    fun fetchToken(context: Context): String {
        val prefs = context.getSharedPreferences("account", Context.MODE_PRIVATE)
        return prefs.getString("install_token", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("install_token", it).apply() }
    }
}
