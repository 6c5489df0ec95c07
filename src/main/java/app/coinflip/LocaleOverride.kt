/*
 * Starts as the JVM default; refresh replaces it with the first entry of the default LocaleList,
 * and @Volatile lets other threads see the change.
 */
package app.coinflip

import android.os.LocaleList
import java.util.Locale

/** The app's own language: with per-app languages the platform puts the user's choice first in the default list. */
object LocaleOverride {
    @Volatile
    private var locale: Locale = Locale.getDefault()

    fun refresh() {
        locale = LocaleList.getDefault()[0]
    }

    fun currentLocale(): Locale = locale
}
