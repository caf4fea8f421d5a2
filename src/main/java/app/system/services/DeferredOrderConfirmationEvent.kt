package app.system.services

import android.app.Application
import org.kodein.di.android.androidCoreModule
import org.kodein.di.android.androidCoreContextTranslators

/** Kodein's Android core module and its context translators. */
object DeferredOrderConfirmationEvent {
    fun fromDefaults() = androidCoreContextTranslators

    fun fromApplication(app: Application) = androidCoreModule(app)
}
