/*
 * Builds a new ProposalsSource from what provider.c().d returns for a fresh
 * ProposalsNotificationsApiToken and the NotificationsApi class.
 */
package app.di

import app.driver2.DriverApi
import app.sections.ProposalsSource
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

/**
 * Arity one matches the single invoke parameter.
 */
class ProvideProposalsSource : Lambda<ProposalsSource>(1), Function1<j, ProposalsSource> {
    override fun invoke(provider: j): ProposalsSource {
        return ProposalsSource(
            provider.c().d(
                d_2(
                    r_2.d(ProposalsNotificationsApiToken().a()),
                    DriverApi.NotificationsApi::class.java,
                ),
                null
            ),
        )
    }
}
