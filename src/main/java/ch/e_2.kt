/*
 * Supplies Kodein's Android core module, built for the given Application.
 */
package ch

import android.app.Application
import org.kodein.di.DI
import org.kodein.di.android.androidCoreModule

object e_2 {
    fun a(app: Application): DI.Module = androidCoreModule(app)
}
