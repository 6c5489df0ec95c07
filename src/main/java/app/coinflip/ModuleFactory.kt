/*
 * Each call makes a new module that binds RelationMap and StatsDisplayer by type key; their
 * lambdas build the default implementations from the resolving scope's context.
 */
package app.coinflip

object ModuleFactory {
    /** The module of the app's services that are resolved through the locator. */
    @JvmStatic
    fun createModule(spec: ModuleSpec): BindingModule {
        val module = BindingModule()
        module.add(ProviderBinding(ProviderDescriptor(TypeKeys.keyOf(RelationMap::class.java),
            { scope, _ -> DefaultRelationMap(scope.context) }, 1)))
        module.add(ProviderBinding(ProviderDescriptor(TypeKeys.keyOf(StatsDisplayer::class.java),
            { scope, _ -> DefaultStatsDisplayer(scope.context) }, 1)))
        return module
    }
}
