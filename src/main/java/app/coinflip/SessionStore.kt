/*
 * Keeps the latest JSON answer for each key in a concurrent map; lookups read the one field named
 * by the flag in lower case.
 */
package app.coinflip

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/** Per profile key, the backend's last measurement answer: one value for each flag (its name in lower case). */
class SessionStore {
    private val answers = ConcurrentHashMap<String, JSONObject>()

    fun record(key: String, answer: JSONObject) {
        // A later answer for the same key replaces the earlier one.
        answers[key] = answer
    }

    fun lookup(key: String, flags: Flags): String? =
        answers[key]?.optString(flags.name.lowercase(), null)

    /** The alternate value is the one that its flag (SECONDARY) names. */
    fun lookupAlternate(key: String, flags: Flags): String? = lookup(key, flags)
}
