/*
 * Lists the apps that have a launcher entry, with their labels and application info.
 */
package app.coinflip

import android.content.Context
import android.content.Intent

/** The device's launchable apps. */
class DefaultRelationMap(private val context: Context) : RelationMap {
    fun list(): List<LaunchableApp> {
        val pm = context.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // An app with several launcher activities is listed once, under the label of the first
        // activity returned.
        return pm.queryIntentActivities(launcher, 0)
            .map { LaunchableApp(it.loadLabel(pm).toString(), it.activityInfo.applicationInfo) }
            .distinctBy { it.appInfo.packageName }
    }
}
