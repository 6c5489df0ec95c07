/*
 * Holds the process-wide container. start builds a ServiceScope over the application context and
 * the modules and stores it as current; instance returns that stored locator.
 */
package app.coinflip

import android.content.Context

/** The app's container, started once by the Application with its binding modules. */
class ServiceLocator(val scopes: Scopes) {
    companion object {
        private var current: ServiceLocator? = null

        @JvmStatic
        fun start(context: Context, vararg modules: BindingModule): ServiceLocator =
            ServiceLocator(Scopes(ServiceScope(context.applicationContext, modules.toList()))).also { current = it }

        @JvmStatic
        fun instance(): ServiceLocator = current ?: throw IllegalStateException("ServiceLocator not started")
    }
}
