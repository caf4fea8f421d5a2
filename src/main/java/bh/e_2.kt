package bh

import org.kodein.di.DIAware
import org.kodein.di.LazyDelegate
import org.kodein.di.Instance
import org.kodein.type.TypeToken

object e_2 {
    fun <T : Any> a(aware: DIAware, type: TypeToken<out T>, tag: Any?): LazyDelegate<T> = aware.Instance(type, tag)
}
