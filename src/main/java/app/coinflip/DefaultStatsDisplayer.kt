/*
 * Formats an app's foreground time over the last day as localized hours and minutes. It reads
 * usage events for that window and sums the spans from resume to pause for the package. It rounds
 * the sum to minutes and formats it with MeasureFormat. A failed read gives the no-access text
 * instead.
 */
package app.coinflip

import android.app.usage.UsageEvents
import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Tells an app's use of the last 24 hours, from Android's UsageStatsManager, in words. */
class DefaultStatsDisplayer(context: Context) : StatsDisplayer {
    private val provider = UsageStatsProvider(context)

    /** [abbreviated] gives short units ("1 hr, 5 min"), else whole words ("1 hour, 5 minutes"). */
    suspend fun formatSuspend(packageName: String, abbreviated: Boolean): String = withContext(Dispatchers.IO) {
        // The window is the 24 hours that end now, and the same bounds go to the query and to the
        // sum.
        val now = System.currentTimeMillis()
        provider.events(TimeRange(now - DAY, now)).fold({ events ->
            val millis = foregroundMillis(events, packageName, now - DAY, now)
            // To the nearest minute; a use shorter than that still counts as one minute.
            val minutes = maxOf(1L, (millis + 30_000) / 60_000)
            // Zero time is checked before formatting, so the one-minute floor applies only to real
            // use. For example, 5,700,000 ms rounds to 95 minutes, which gives an hour part of 1
            // and a minute part of 35. Exactly 120 minutes gives only the hour part, since a zero
            // remainder is left out.
            if (millis == 0L) "not used in the last 24 hours"
            else MeasureFormat.getInstance(Locale.getDefault(),
                if (abbreviated) MeasureFormat.FormatWidth.SHORT else MeasureFormat.FormatWidth.WIDE)
                .formatMeasures(*listOfNotNull(
                    if (minutes >= 60) Measure(minutes / 60, MeasureUnit.HOUR) else null,
                    if (minutes % 60 > 0) Measure(minutes % 60, MeasureUnit.MINUTE) else null).toTypedArray())
        }, { "no usage access" })
    }

    /**
     * The time that [packageName] spent in front: from each resume to the next pause (or to [now]);
     * an app already in front at [start] (its first event a pause) counts from [start].
     */
    private fun foregroundMillis(events: List<UsageEvents.Event>, packageName: String, start: Long, now: Long): Long {
        var total = 0L
        // Only resume and pause events of this package count; every other event and app is
        // dropped.
        val uses = events.filter { it.packageName == packageName && it.eventType in USES }
        var since: Long? = start.takeIf { uses.firstOrNull()?.eventType == UsageEvents.Event.ACTIVITY_PAUSED }
        for (event in uses) when (event.eventType) {
            // A second resume with no pause between keeps the earlier start, so the span is not
            // cut short.
            UsageEvents.Event.ACTIVITY_RESUMED -> if (since == null) since = event.timeStamp
            // A pause with no open span adds nothing.
            UsageEvents.Event.ACTIVITY_PAUSED -> since?.let { total += event.timeStamp - it; since = null }
        }
        // A span still open at the end counts up to now. An app resumed 10 minutes before now with
        // no pause adds 600,000 ms.
        return total + (since?.let { now - it } ?: 0L)
    }

    private companion object {
        /**
         * 86,400,000 ms; the L makes the product a Long.
         */
        const val DAY = 24 * 60 * 60 * 1000L
        val USES = setOf(UsageEvents.Event.ACTIVITY_RESUMED, UsageEvents.Event.ACTIVITY_PAUSED)
    }
}
