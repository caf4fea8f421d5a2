package app.courier.di

import app.di.AppModule
import org.kodein.di.bindings.NoArgBindingDI

/** The app's dispatchers, for the courier bindings that call them unqualified. */
fun getIoDispatcher(provider: NoArgBindingDI<*>) = AppModule.getIoDispatcher(provider)

fun getMainDispatcher(provider: NoArgBindingDI<*>) = AppModule.getMainDispatcher(provider)

@JvmName("ioDispatcherOf")
fun NoArgBindingDI<*>.getIoDispatcher() = AppModule.getIoDispatcher(this)

@JvmName("mainDispatcherOf")
fun NoArgBindingDI<*>.getMainDispatcher() = AppModule.getMainDispatcher(this)
