/*
 * Read from the running device's SDK level on each access.
 */
package app.coinflip

import android.os.Build

/** Whether the platform has per-app languages (Android 13 on). */
object LocaleSupport {
    val enabled: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
