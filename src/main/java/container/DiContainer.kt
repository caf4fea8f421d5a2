package container

import bh.c_2
import org.kodein.di.DI
import org.kodein.type.TypeToken

object DiContainer {
    /** The module builder under the names ServicesModule calls it by. */
    class Builder(real: DI.Builder) : c_2.b_2(real) {
        fun bind(key: TypeToken<*>, tag: Any?, overrides: Boolean?) = e(key, tag, overrides)

        fun scope() = b()

        fun contextType() = a()

        fun explicitContext() = h()
    }
}
