/*
 * Types of a small dependency container. A TypeKey of class and optional qualifier names a
 * binding, and a ProviderDescriptor pairs it with the Provider that makes the instance. A
 * BindingModule collects bindings in the order they are added.
 */
package app.coinflip

import kotlin.reflect.KClass

/** Makes the instance of a binding. */
fun interface Provider {
    fun create(scope: ServiceScope, parameters: Any?): Any
}

/**
 * As a data class, two keys are equal when their type and qualifier are equal, so they work as map
 * keys.
 */
data class TypeKey(val type: KClass<*>, val qualifier: Any? = null)

object TypeKeys {
    @JvmStatic
    fun keyOf(type: Class<*>) = TypeKey(type.kotlin)
}

/** kind 1: one shared instance, made on first resolve; any other kind: a new one each time. */
class ProviderDescriptor(val key: TypeKey, val provider: Provider, val kind: Int)

class ProviderBinding(val descriptor: ProviderDescriptor)

class BindingModule {
    val bindings = mutableListOf<ProviderBinding>()

    fun add(binding: ProviderBinding) {
        bindings.add(binding)
    }
}

class ModuleSpec(@JvmField val id: Int)

class Scopes(val root: ServiceScope)

/** The app's services that are resolved through the locator. */
interface RelationMap

interface StatsDisplayer
