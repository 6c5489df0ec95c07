/*
 * Reads foreground app activity from UsageStatsManager once access is confirmed. events collects
 * every event in a range; queryUsage keeps resume and pause events and returns the latest
 * timestamp; hasUsageAccess decides access from the app op and falls back to the permission.
 */
package app.coinflip

import android.Manifest
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import bitpit.launcher.usage.stats.UnknownAppUseException

/** The device's app use, read from Android's UsageStatsManager; it needs usage access. */
class UsageStatsProvider(private val context: Context) {
    /** The use events in [range], oldest first; fails with UnknownAppUseException without usage access. */
    fun events(range: TimeRange): Result<List<UsageEvents.Event>> {
        // Returns a failure rather than throwing, and queryUsage passes that failure through
        // unchanged.
        if (!hasUsageAccess()) return Result.failure(UnknownAppUseException(context.packageName))
        // The range bounds are millisecond times, and the !! asserts that the service exists.
        val events = context.getSystemService(UsageStatsManager::class.java)!!.queryEvents(range.start, range.end)
        val list = ArrayList<UsageEvents.Event>()
        // A new Event is created each time, because getNextEvent fills the object it is given.
        while (events.hasNextEvent()) list.add(UsageEvents.Event().also { events.getNextEvent(it) })
        return Result.success(list)
    }

    /** The time of the newest use (an app coming to or leaving the front) in [range]; null when none. */
    fun queryUsage(range: TimeRange): Result<Long?> = events(range).map { list ->
        list.filter { it.eventType == UsageEvents.Event.ACTIVITY_RESUMED || it.eventType == UsageEvents.Event.ACTIVITY_PAUSED }
            .maxOfOrNull { it.timeStamp }
    }

    private fun hasUsageAccess(): Boolean {
        // unsafeCheckOpNoThrow returns a mode instead of throwing.
        val mode = context.getSystemService(AppOpsManager::class.java)!!
            .unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        // Only MODE_DEFAULT defers to the permission; any other mode is decided by the op alone,
        // so MODE_IGNORED gives false even when the permission is granted.
        if (mode != AppOpsManager.MODE_DEFAULT) return mode == AppOpsManager.MODE_ALLOWED
        return context.checkSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED
    }
}
