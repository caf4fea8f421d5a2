/*
 * Builds a NewsUpdater whose newsAndProposalsSection is the DriverApi.MessageInboxApi that
 * provider.c().d returns for MessageInboxApiToken and null, one instance per invoke.
 */
package app.di

import app.driver2.DriverApi
import app.sections.NewsUpdater
import eh.j
import gh.d_2
import gh.r_2

// Provides: app.sections.NewsUpdater -- app.sections.NewsUpdater
class NewsUpdaterFactory : Function1<j, NewsUpdater> {
  override fun invoke(provider: j): NewsUpdater {
    return NewsUpdater(
      newsAndProposalsSection = provider.c().d(
        d_2(
          r_2.d(MessageInboxApiToken().a()),
          DriverApi.MessageInboxApi::class.java
        ),
        null
      )
    )
  }
}
