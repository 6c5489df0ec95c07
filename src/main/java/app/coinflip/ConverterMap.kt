/*
 * Converts a value according to the kind of its delegate, recursing through nested ConverterMaps.
 */
package app.coinflip

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Turns stored or received values into the app's types through its delegate: a serializer decodes
 * JSON text, a function or another ConverterMap converts the value.
 */
class ConverterMap(@JvmField val delegate: Any?) {
    /**
     * For a serializer, value must be a String, or the cast throws ClassCastException. A delegate
     * of any other kind returns the value unchanged.
     */
    fun convert(value: Any?): Any? = when (val d = delegate) {
        is KSerializer<*> -> json.decodeFromString(d, value as String)
        is ConverterMap -> d.convert(value)
        is Function1<*, *> -> @Suppress("UNCHECKED_CAST") (d as (Any?) -> Any?)(value)
        else -> value
    }

    private companion object {
        /**
         * Unknown JSON keys are skipped instead of failing the decode.
         */
        val json = Json { ignoreUnknownKeys = true }
    }
}
