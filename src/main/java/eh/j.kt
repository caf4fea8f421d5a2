package eh

import org.kodein.di.DIContainer
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.RefMaker
import org.kodein.di.bindings.Scope
import org.kodein.di.bindings.Singleton
import org.kodein.type.TypeToken

/**
 * What a binding's creator receives: Kodein's NoArgBindingDI, plus the lookup under each name the
 * providers reach it by (container, scope(), direct(), ...), all of which are this same object.
 */
interface j : NoArgBindingDI<Any>, DIContainer, bh.n_2 {
    override val container: j get() = this

    override fun c(): j = this

    fun container(): j = this

    fun scope(): j = this

    fun direct(): j = this

    fun directDI(): j = this

    fun directDi(): j = this

    fun di(): j = this
}

typealias ProviderScope = j

private class BindingScope(real: NoArgBindingDI<Any>) : j, NoArgBindingDI<Any> by real, DIContainer by real.container {
    override val container: j get() = this

    override fun <T : Any> d(type: TypeToken<T>, tag: Any?): T = Instance(type, tag)
}

/** Kodein's singleton binding, its creator handed the [j] view of the binding DI. */
fun <T : Any> v_2(
    scope: Scope<Any>,
    contextType: TypeToken<Any>,
    explicitContext: Boolean,
    createdType: TypeToken<out T>,
    refMaker: RefMaker?,
    sync: Boolean,
    creator: (j) -> T,
) = Singleton(scope, contextType, explicitContext, createdType, refMaker, sync) { creator(BindingScope(this)) }

/** Kodein's provider binding, its creator handed the [j] view of the binding DI. */
@Suppress("UNCHECKED_CAST")
fun <C : Any, T : Any> n_2(contextType: TypeToken<in C>, createdType: TypeToken<out T>, creator: (j) -> T) =
    Provider(contextType, createdType) { creator(BindingScope(this as NoArgBindingDI<Any>)) }
