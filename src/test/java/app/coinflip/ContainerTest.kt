package app.coinflip

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContainerTest {
    @Test
    fun resolvesBoundKeysToOneSharedInstanceAndTheAppsServices() {
        assertEquals(155, Bindings.instance.bindings.size)
        val root = ServiceLocator.instance().scopes.root
        for (type in listOf(ScopeIndexType26::class, ProviderIndexType23::class, BuilderIndexType17::class)) {
            val first = root.resolve(type, null, null)
            assertTrue(type.isInstance(first))
            assertSame(first, root.resolve(type, null, null))
        }
        assertTrue(root.resolve(RelationMap::class, null, null) is RelationMap)
    }
}
