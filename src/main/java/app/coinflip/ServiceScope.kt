/*
 * Resolves a type and qualifier to an instance, using a map of descriptors built from the bindings
 * of all modules.
 */
package app.coinflip

import android.content.Context
import kotlin.reflect.KClass

/** Resolves the bound keys of its modules to instances. */
class ServiceScope(val context: Context, modules: List<BindingModule>) {
    /**
     * When two bindings share a key, associate keeps the last one.
     */
    private val descriptors = modules.flatMap { it.bindings }.associate { it.descriptor.key to it.descriptor }
    private val shared = HashMap<TypeKey, Any>()

    /**
     * Synchronized so that concurrent calls create only one shared instance per key.
     */
    @Synchronized
    fun resolve(type: KClass<*>, qualifier: Any?, parameters: Any?): Any {
        val key = TypeKey(type, qualifier)
        val descriptor = descriptors[key] ?: throw IllegalStateException("No binding for $type")
        // Kind 1 instances are cached per key, and the parameters of later calls are ignored;
        // every other kind builds a new instance on each call.
        if (descriptor.kind != 1) return descriptor.provider.create(this, parameters)
        return shared.getOrPut(key) { descriptor.provider.create(this, parameters) }
    }
}
