/*
 * create builds a new instance by reflection on every call, so the named class needs a no-argument
 * constructor; a missing class makes Class.forName throw.
 */
package app.coinflip

/**
 * The provider of one binding of Bindings: it makes an instance of the key type that its class
 * name and number name, `ProviderIndex(3)` an instance of `ProviderIndexType3`.
 */
abstract class IndexProvider(@JvmField val index: Int) : Provider {
    override fun create(scope: ServiceScope, parameters: Any?): Any =
        Class.forName(javaClass.name + "Type" + index).getDeclaredConstructor().newInstance()
}
