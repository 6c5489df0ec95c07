/*
 * Logs at error level with the stack trace; a null message falls back to the throwable's toString.
 */
package app.coinflip

import android.util.Log

/** Where failures that the user is not shown go: the log. */
class ErrorReporter {
    fun onError(message: String?, error: Throwable) {
        Log.e("coinflip", message ?: error.toString(), error)
    }
}
