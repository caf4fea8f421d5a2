/*
 * Wraps Kodein's DI.Builder in b_2, which forwards every builder call to the real builder and adds
 * short-named accessors plus import and bind helpers. h_2 yields a named DI.Module and d yields a
 * LazyDI. Each runs its init block on a b_2 around Kodein's own builder.
 */
package bh

import org.kodein.di.DI
import org.kodein.di.LazyDI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Scope
import org.kodein.type.TypeToken

object c_2 {
    class h_2(name: String, init: b_2.() -> Unit) {
        val module = DI.Module(name) { b_2(this).init() }
    }

    open class b_2(real: DI.Builder) : DI.Builder by real {
        fun a(): TypeToken<Any> = contextType

        fun b(): Scope<Any> = scope

        fun h(): Boolean = explicitContext

        fun b(module: DI.Module) = import(module)

        fun b(module: h_2) = import(module.module)

        fun b(module: injection.DiContainer.Module) = import(module.module)

        fun <T : Any> d(tag: Any?, overrides: Boolean?, binding: DIBinding<*, *, T>) = Bind(tag, overrides, binding)

        /**
         * The token and the binding are cast without checks, so the binding's type must match the
         * token.
         */
        @Suppress("UNCHECKED_CAST")
        fun e(type: TypeToken<*>, tag: Any?, overrides: Boolean?) = b_3(Bind(type as TypeToken<Any>, tag, overrides))

        class b_3(private val binder: DI.Builder.TypeBinder<Any>) {
            @Suppress("UNCHECKED_CAST")
            fun a(binding: DIBinding<*, *, *>) = binder.with(binding as DIBinding<Any, Any, Any>)

            fun with(binding: DIBinding<*, *, *>) = a(binding)
        }
    }

    fun d(init: b_2.() -> Unit): LazyDI = DI.lazy { b_2(this).init() }
}
