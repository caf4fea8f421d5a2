/*
 * Builds a TechSupportBottomPresenter from the AppModule main dispatcher and seven reads from the
 * j argument: five use cases, a FirebaseCase and a TrackingService. Every read runs before the
 * constructor call, and each invoke returns a new instance typed Any.
 */
package app.di

import firebase.FirebaseCase
import app.platform.TrackingService
import app.usecase.contacts.GetDispatcherPhoneUseCase
import app.usecase.contacts.GetFacebookUrlUseCase
import app.usecase.contacts.GetTelegramUrlUseCase
import app.usecase.contacts.GetViberUrlUseCase
import app.usecase2.GetDriverPhoneUseCase
import eh.j
import gh.d_2
import gh.r_2
import ui.techsupport.TechSupportBottomPresenter
import kotlinx.coroutines.CoroutineDispatcher

class SecondaryProviderFactory : Function1<j, Any> {
    override fun invoke(provider: j): Any {
        val mainDispatcher: CoroutineDispatcher = AppModule.getMainDispatcher(provider)
        // evaluator, helper, launchUrlRepository and format hold the dispatcher phone, Viber URL,
        // Facebook URL and driver phone use cases; the named constructor arguments route each one.
        val evaluator: GetDispatcherPhoneUseCase = provider.c().d(d_2(r_2.d(DispatcherPhoneToken().a()), GetDispatcherPhoneUseCase::class.java), null)
        val helper: GetViberUrlUseCase = provider.c().d(d_2(r_2.d(ViberUrlToken().a()), GetViberUrlUseCase::class.java), null)
        val telegramUrlDataSource: GetTelegramUrlUseCase = provider.c().d(d_2(r_2.d(TelegramUrlToken().a()), GetTelegramUrlUseCase::class.java), null)
        val launchUrlRepository: GetFacebookUrlUseCase = provider.c().d(d_2(r_2.d(FacebookUrlToken().a()), GetFacebookUrlUseCase::class.java), null)
        val format: GetDriverPhoneUseCase = provider.c().d(d_2(r_2.d(DriverPhoneToken().a()), GetDriverPhoneUseCase::class.java), null)
        // Here scope is the FirebaseCase and interval is the TrackingService, passed as
        // firebaseCase and evrivelAnalyticsSection. Neither is a coroutine scope or a time value.
        val scope: FirebaseCase = provider.c().d(d_2(r_2.d(SupportFirebaseCaseToken().a()), FirebaseCase::class.java), null)
        val interval: TrackingService = provider.c().d(d_2(r_2.d(SupportTrackingServiceToken().a()), TrackingService::class.java), null)

        return TechSupportBottomPresenter(
            mainDispatcher = mainDispatcher,
            getDispatcherPhoneUseCase = evaluator,
            getViberUrlUseCase = helper,
            getTelegramUrlUseCase = telegramUrlDataSource,
            getFacebookUrlUseCase = launchUrlRepository,
            getDriverPhoneUseCase = format,
            firebaseCase = scope,
            evrivelAnalyticsSection = interval
        )
    }
}
