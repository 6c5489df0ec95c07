/*
 * Checks that PreferenceKeyClearer, invoked with the runBlocking scope, empties a
 * SharedPreferences file holding a string, an int and a boolean.
 */
package app.coinflip

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceKeyClearerTest {
    @Test
    fun removesEveryKey() = runBlocking {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("coin", 0)
        // commit writes synchronously, so all three keys are stored before the clearer runs.
        prefs.edit().putString("a", "1").putInt("b", 2).putBoolean("c", true).commit()
        PreferenceKeyClearer(PreferenceStore(prefs)).invoke(this)
        assertEquals(emptyMap<String, Any?>(), prefs.all)
    }
}
