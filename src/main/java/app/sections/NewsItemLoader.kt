/*
 * Fetches one entry by id from the message inbox API, suspending until it returns.
 */
package app.sections

import app.driver2.DriverApi

class NewsItemLoader(
    private val newsAndProposalsSection: DriverApi.MessageInboxApi,
    ) {
    suspend fun loadNewsItem(id: String) = newsAndProposalsSection.getNewsAndProposal(id)
}
