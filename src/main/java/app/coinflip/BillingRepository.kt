/*
 * Asks the billing server whether the user has purchases to restore.
 */
package app.coinflip

import bitpit.launcher.util.exception.BrException
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

/** The user's purchases as the billing server knows them. */
class BillingRepository(private val userId: String) {
    /** True when billing holds a purchase of the user to restore; a failure throws BrException. */
    suspend fun restorePurchases(): Boolean = withContext(Dispatchers.IO) {
        try {
            // A GET, since the body is null, of the user's purchase list. The id is URL-encoded so
            // a character such as & or a space cannot break the query. Any non-empty JSON array
            // counts as something to restore.
            JSONArray(Channel("/billing/purchases?user=" + URLEncoder.encode(userId, "UTF-8")).exchange(null)).length() > 0
        } catch (e: Exception) {
            throw BrException("restoring purchases failed", e)
        }
    }
}
