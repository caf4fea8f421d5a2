package container

import bh.c_2
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.type.TypeToken

object DiContainer {
    /** The module builder under the names ServicesModule and the courier modules call it by. */
    class Builder(real: DI.Builder) : c_2.b_2(real) {
        fun bind(key: TypeToken<*>, tag: Any?, overrides: Boolean?) = e(key, tag, overrides)

        fun <T : Any> bind(tag: Any?, overrides: Boolean?, binding: DIBinding<*, *, T>) = d(tag, overrides, binding)

        fun scope() = b()

        fun contextType() = a()

        fun explicitContext() = h()
    }
}
