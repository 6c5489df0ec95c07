/*
 * Asks the billing store to restore purchases and shows a long toast saying whether any were
 * restored. A BrException goes to the error reporter instead.
 */
package app.coinflip

import android.widget.Toast
import bitpit.launcher.R
import bitpit.launcher.util.exception.BrException
import kotlinx.coroutines.CoroutineScope

class RestorePurchasesAction(private val model: PurchaseModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The cast requires model.store to be a BillingRepository; a failed cast is not caught
            // by the BrException handler.
            val restored = (model.store as BillingRepository).restorePurchases()
            val message =
                if (restored) R.string.purchases_restored else R.string.error_no_purchases_restored
            Toast.makeText(model.context, message, Toast.LENGTH_LONG).show()
        } catch (exception: BrException) {
            (model.listener as ErrorReporter).onError(null, exception)
        }
    }
}
