package app.di

import app.notification2.PresenterDelegates
import org.kodein.di.DIAware
import org.kodein.di.instance as kodeinInstance
import org.kodein.type.TypeToken

/** A dependency looked up by its full generic type and tag, resolved on first use. */
fun <T : Any> DIAware.instance(type: TypeToken<out T>, tag: Any?) = PresenterDelegates.instance(this, type, tag)

/** A dependency looked up by its class and optional tag, resolved on first use. */
inline fun <reified T : Any> DIAware.instance(tag: Any? = null) = kodeinInstance<T>(tag)
