/*
 * Builds a new NewsAndProposalsViewModel per invoke. It passes the AppModule IO dispatcher, the
 * paging source, the saved-ids source and tracking, in constructor order. Each dependency is
 * fetched through provider.c().d with a d_2 built from r_2.d of a fresh token's a() and the Java
 * class.
 */
package app.di

import app.platform.TrackingService
import app.sections.NewsPagingSource
import app.sections.SavedIdsSource
import eh.j
import gh.d_2
import gh.r_2
import ua.com.evrivel.uklondriver.features.newsandproposals.NewsAndProposalsViewModel

class NewsAndProposalsFactory : (j) -> NewsAndProposalsViewModel {
    override fun invoke(provider: j): NewsAndProposalsViewModel
        = NewsAndProposalsViewModel(
            AppModule.getIoDispatcher(provider),
            provider.c().d(d_2(r_2.d(NewsPagingSourceTypeToken().a()), NewsPagingSource::class.java), null),
            provider.c().d(d_2(r_2.d(SavedIdsTypeToken().a()), SavedIdsSource::class.java), null),
            provider.c().d(d_2(r_2.d(NewsAndProposalsTrackingTypeToken().a()), TrackingService::class.java), null),
        )
}
