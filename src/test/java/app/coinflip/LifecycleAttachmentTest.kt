/*
 * Checks that a LifecycleHost registers its StateProvider under its key, rejects a second attach,
 * and can attach again after each ON_DESTROY detaches it.
 */
package app.coinflip

import android.os.Bundle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class LifecycleAttachmentTest {
    @Test
    fun attachesOnceUntilDestroyed() {
        val provider = StateProvider { Bundle() }
        val host = LifecycleHost("coin", Delegate(provider))
        host.attachState()
        assertSame(provider, host.registry.providers["coin"])
        // Attaching again before any destroy event must throw.
        assertThrows(IllegalStateException::class.java) { host.attachState() }
        host.getLifecycle().handleEvent(LifecycleEvent.ON_DESTROY)
        assertFalse(host.state.attached)
        // After a destroy, attaching must succeed again.
        host.attachState()
        host.getLifecycle().handleEvent(LifecycleEvent.ON_DESTROY)
        assertFalse(host.state.attached)
    }
}
