/*
 * Tests the usage code against Robolectric's shadow UsageStatsManager, AppOpsManager and
 * PackageManager. All events are placed relative to one "now", read when the test object is built.
 * The tests cover the newest-use check and how it reports missing usage access, and the per-app
 * report over 24 hours. They also cover the request counter, which emits keys into a flow and
 * publishes to the repository state, and the refresh, which turns denied access into a failure
 * that then stays in the state.
 */
package app.coinflip

import android.app.AppOpsManager
import android.app.usage.UsageEvents.Event.ACTIVITY_PAUSED
import android.app.usage.UsageEvents.Event.ACTIVITY_RESUMED
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.pm.*
import android.os.Process
import bitpit.launcher.usage.stats.UnknownAppUseException
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UsageTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Events and expected values both come from this one reading, so they agree however long a
     * test runs.
     */
    private val now = System.currentTimeMillis()
    private val min = 60_000L

    // Maps in front 20 minutes, two hours ago; Notes 65 minutes, until 5 minutes ago.
    private fun useTwoApps() {
        val usage = shadowOf(context.getSystemService(UsageStatsManager::class.java))
        usage.addEvent("com.example.maps", now - 120 * min, ACTIVITY_RESUMED)
        usage.addEvent("com.example.maps", now - 100 * min, ACTIVITY_PAUSED)
        usage.addEvent("com.example.notes", now - 70 * min, ACTIVITY_RESUMED)
        usage.addEvent("com.example.notes", now - 5 * min, ACTIVITY_PAUSED)
    }

    /**
     * Setting MODE_IGNORED on the usage-stats op for this app's uid and package is how access is
     * denied.
     */
    private fun denyUsageAccess() = shadowOf(context.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_IGNORED)

    /**
     * Registers an activity for the MAIN/LAUNCHER intent, so the package counts as launchable
     * under this label.
     */
    private fun installLaunchable(pkg: String, label: String) = shadowOf(context.packageManager).addResolveInfoForIntent(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
        ResolveInfo().apply {
            nonLocalizedLabel = label
            activityInfo = ActivityInfo().apply {
                packageName = pkg; name = "$pkg.Main"; applicationInfo = ApplicationInfo().apply { packageName = pkg }
            }
        })

    @Test
    fun recentUseIsTheNewestUse() = runBlocking<Unit> {
        useTwoApps()
        // This Breaker fails the test if it is called, since with access nothing should break.
        val source = UsageStatsStatSource(UsageStatsProvider(context), Breaker { _, _ -> fail("broke") })
        source.RecentUsageCheckCoroutine()
        // The newest use is Notes' pause, 5 minutes ago, which is later than Maps' pause 100
        // minutes ago.
        assertEquals(LongValue(now - 5 * min), source.lastUsage)
        assertEquals(UsageState.READY, source.states.value)
    }

    @Test
    fun noUsageAccessBreaksAndIsReady() = runBlocking<Unit> {
        useTwoApps()
        denyUsageAccess()
        val heard = ArrayList<ErrorCode>()
        val source = UsageStatsStatSource(UsageStatsProvider(context), Breaker { code, _ -> heard.add(code) })
        source.RecentUsageCheckCoroutine()
        // The check breaks exactly once with this code and sets no last use. It still ends READY,
        // so a denied check does not stay pending.
        assertEquals(listOf(ErrorCode.USAGE_BREAKER_NO_USAGE_PERMISSION), heard)
        assertNull(source.lastUsage)
        assertEquals(UsageState.READY, source.states.value)
    }

    @Test
    fun reportNamesEachAppWithItsUse() = runBlocking<Unit> {
        useTwoApps()
        installLaunchable("com.example.maps", "Maps")
        installLaunchable("com.example.notes", "Notes")
        // Clock used 40 s; Radio already in front when the 24 hours began, until 23 hours ago.
        val usage = shadowOf(context.getSystemService(UsageStatsManager::class.java))
        // 40 seconds appears as "1 minute", so a short use is not reported as zero.
        usage.addEvent("com.example.clock", now - 30 * min, ACTIVITY_RESUMED)
        usage.addEvent("com.example.clock", now - 30 * min + 40_000, ACTIVITY_PAUSED)
        // Radio was in front from 25 to 23 hours ago. Only the part inside the window counts, 24 h
        // minus 23 h, giving "1 hour".
        usage.addEvent("com.example.radio", now - 25 * 60 * min, ACTIVITY_RESUMED)
        usage.addEvent("com.example.radio", now - 23 * 60 * min, ACTIVITY_PAUSED)
        installLaunchable("com.example.clock", "Clock")
        installLaunchable("com.example.radio", "Radio")
        // Idle has no events at all, which gives the "not used" line.
        installLaunchable("com.example.idle", "Idle")
        val report = UsageReportBuilderCoroutine(ReportContext()).toString()
        assertTrue(report, report.contains("Maps (com.example.maps): 20 minutes\n\n"))
        assertTrue(report, report.contains("Notes (com.example.notes): 1 hour, 5 minutes\n\n"))
        assertTrue(report, report.contains("Clock (com.example.clock): 1 minute\n\n"))
        assertTrue(report, report.contains("Radio (com.example.radio): 1 hour\n\n"))
        assertTrue(report, report.contains("Idle (com.example.idle): not used in the last 24 hours\n\n"))
    }

    @Test
    fun counterCountsEmitsAndTellsUi() = runBlocking<Unit> {
        val repo = UsageRepository(UsageStatsProvider(context))
        val state = CounterState(0)
        // Each RequestCounterCoroutine call emits its key into this flow, which is why collecting
        // it yields "a" and "b".
        val keys = flow<Any?> {
            RequestCounterCoroutine(state, repo, "a", false)
            // The call with false counts but publishes nothing, so the state still holds an empty
            // snapshot.
            assertEquals(UsageSnapshot(null), repo.state.current())
            RequestCounterCoroutine(state, repo, "b", true)
        }.toList()
        assertEquals(listOf("a", "b"), keys)
        assertEquals(2, state.value)
        // The call with true publishes the key's hash, the count so far and the key.
        assertEquals(CounterEvent("b".hashCode(), 2, "b"), repo.state.current())
    }

    @Test
    fun refreshBranches() = runBlocking<Unit> {
        useTwoApps()
        val repo = UsageRepository(UsageStatsProvider(context))
        // With access granted, the refresh returns a snapshot of the newest use, Notes' pause.
        assertEquals(UsageSnapshot(now - 5 * min), SessionRefreshCoroutine(repo))
        denyUsageAccess()
        // With access denied, the refresh returns a FailureMarker with code -1 that wraps an
        // UnknownAppUseException.
        val failure = SessionRefreshCoroutine(repo) as FailureMarker
        assertEquals(-1, failure.code)
        assertTrue(failure.throwable is UnknownAppUseException)
        repo.state.update(failure)
        // Once the state holds a failure, the refresh returns that very object.
        assertSame(failure, SessionRefreshCoroutine(repo))
    }
}
