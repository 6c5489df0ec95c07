/*
 * Finds icon packs by asking PackageManager for activities that answer known theme actions.
 */
package app.coinflip

import android.content.Context
import android.content.Intent

/** The icon packs installed on the device: apps with an activity for an icon pack action, each once. */
class DefaultPackRepository : PackRepository {
    fun installedPacks(context: Context): List<IconPackInfo> {
        val pm = context.packageManager
        // An app that answers both actions appears once; distinctBy keeps its first match, in
        // ACTIONS order.
        return ACTIONS.flatMap { pm.queryIntentActivities(Intent(it), 0) }.distinctBy { it.activityInfo.packageName }
            .map { IconPackInfo(it.activityInfo.packageName, it.loadLabel(pm)) }
    }

    companion object {
        val ACTIONS = listOf("org.adw.launcher.THEMES", "com.novalauncher.THEME")
    }
}
