package app.di

import org.kodein.di.DIAware
import org.kodein.di.instance

/** The screen's presenter from the container, resolved on first use. */
inline fun <reified T : Any> DIAware.presenterOf() = instance<T>()
