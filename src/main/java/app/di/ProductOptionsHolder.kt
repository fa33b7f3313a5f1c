/*
 * Builds one of two shared objects on demand for the dependency component. The AuthInterceptor
 * needs the component's user store, so get() calls back into the component.
 */
package app.di

import com.elmerio.domain.responseHandler.AuthInterceptor
import com.google.gson.Gson
import javax.inject.Provider

/**
 * Provider of the singleton component's shared objects, picked by [id]: 0 the AuthInterceptor, 1
 * the Gson instance. The component wraps each in DoubleCheck, so get() runs once per id.
 */
class ProductOptionsHolder(
    val component: ApplicationComponentImpl,
    val id: Int,
) : Provider<Any> {
    override fun get(): Any = when (id) {
        0 -> AuthInterceptor(component.provideUserShared())
        1 -> Gson()
        else -> throw AssertionError(id)
    }
}
