package app.notification2

import bh.e_2
import org.kodein.di.DIAware
import org.kodein.type.TypeToken

/** The screens' lazy presenter and view model delegates, resolved from their DI container. */
object PresenterDelegates {
    fun <T : Any> instance(aware: DIAware, type: TypeToken<out T>, tag: Any?) = e_2.a(aware, type, tag)

    /** Resolved lazily like [instance]; the screen holds it only while it lives. */
    fun <T : Any> weak(aware: DIAware, type: TypeToken<out T>, tag: Any?) = e_2.a(aware, type, tag)

    operator fun <T : Any> invoke(aware: DIAware, type: TypeToken<out T>, tag: Any?) = e_2.a(aware, type, tag)
}
