package bh

import kotlin.reflect.KProperty
import org.kodein.di.DIAware
import org.kodein.di.Instance
import org.kodein.di.LazyDelegate
import org.kodein.type.TypeToken

object e_2 {
    fun <T : Any> a(aware: DIAware, type: TypeToken<out T>, tag: Any?) = Delegate(aware.Instance(type, tag))

    /** Kodein's lazy instance delegate; [a] is its provideDelegate, for the callers that name it. */
    class Delegate<T>(private val real: LazyDelegate<T>) : LazyDelegate<T> by real {
        fun a(thisRef: Any?, property: KProperty<Any?>): Lazy<T> = real.provideDelegate(thisRef, property)
    }
}
