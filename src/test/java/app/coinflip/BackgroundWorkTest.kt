package app.coinflip

import android.app.job.JobScheduler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.InputStream
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    private val scope = CoroutineScope(Job())

    @Test
    fun jobHostEnqueuesItsJob() {
        val app = RuntimeEnvironment.getApplication()
        JobHost(app).schedule(scope, null)
        val job = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single()
        assertEquals(1, job.id)
        assertEquals(BackgroundJobService::class.java.name, job.service.className)
        assertTrue(job.isRequireBatteryNotLow)
    }

    @Test
    fun lambdasGiveTheirOwnersResults() {
        assertEquals("ok", ServiceHost { "ok" }.call(scope, null))
        val stream = ByteSource { byteArrayOf(1, 2) }.open(scope, null) as InputStream
        assertArrayEquals(byteArrayOf(1, 2), stream.readBytes())
    }

    @Test
    fun ownersResumeTheirCallers() {
        val queued = CompletionRecorder()
        assertSame(CoroutineState.COROUTINE_SUSPENDED, QueueOwner.dispatch(QueueOwner(Executors.newSingleThreadExecutor()), queued))
        assertSame(Unit, queued.value())

        val job = Job()
        val joined = CompletionRecorder()
        OwnerCoroutine(job).suspendOn(joined)
        assertFalse(joined.done.isDone)
        job.complete()
        assertSame(Unit, joined.value())

        val yielded = CompletionRecorder()
        CursorUtil.handleSuspend(yielded)
        assertFalse(yielded.done.isDone)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Unit, yielded.value())
    }
}
