/*
 * Constructs an InfoPresenter from the main dispatcher and two values obtained through scope.c().d
 * with null as the second argument: a GetKnowledgeBaseUrlsUseCase and a TrackingService.
 */
package app.di

import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import app.platform.TrackingService
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda
import ua.com.evrivel.uklondriver.features.info.InfoPresenter

class InfoFactory : Lambda<Any>(1), Function1<j, Any> {
    /**
     * Each call creates a new presenter and new key objects; InfoBindingKeyOne and
     * InfoBindingKeyThree both name InfoPresenter.
     */
    override operator fun invoke(scope: j): Any {
        return InfoPresenter(
            AppModule.getMainDispatcher(scope),
            scope.c().d<GetKnowledgeBaseUrlsUseCase>(
                d_2<GetKnowledgeBaseUrlsUseCase>(
                    r_2.d(KnowledgeBaseUrlsTypeKey().a()),
                    GetKnowledgeBaseUrlsUseCase::class.java
                ),
                null
            ),
            scope.c().d<TrackingService>(
                d_2<TrackingService>(
                    r_2.d(TrackingServiceTypeKey().a()),
                    TrackingService::class.java
                ),
                null
            )
        )
    }
}
