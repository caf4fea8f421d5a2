/*
 * Builds a SupportInfoProvider from three values read from the j argument, keyed by
 * ClientRefTypeToken, ApplicationTypeToken and LoggerTokenTypeA, and returns it as Any; each
 * invoke call makes a new instance.
 */
package app.di

import android.app.Application
import firebase.FirebaseCase
import app.platform.TrackingService
import app.support2.SupportInfoProvider
import eh.j
import gh.d_2
import gh.r_2

class ApplicationProviderFactory : Function1<j, Any> {
    override fun invoke(p1: j): Any {
        val repository: FirebaseCase = p1.c().d(d_2(r_2.d(ClientRefTypeToken().a()), FirebaseCase::class.java), null)
        val userProvider: Application = p1.c().d(d_2(r_2.d(ApplicationTypeToken().a()), Application::class.java), null)
        val activity: TrackingService = p1.c().d(d_2(r_2.d(LoggerTokenTypeA().a()), TrackingService::class.java), null)

        // Go by declared types, not names: repository is the FirebaseCase, userProvider the
        // Application and activity the TrackingService.
        return SupportInfoProvider(db = repository, application = userProvider, logger = activity)
    }
}
