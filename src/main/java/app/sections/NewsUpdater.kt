package app.sections

import app.domain.DeliveryType
import app.driver2.DriverApi

class NewsUpdater(
    private val newsAndProposalsSection: DriverApi.MessageInboxApi
) {
    /**
     * A null deliveryType is forwarded unchanged to markViewed.
     */
    fun updateNews(id: String, deliveryType: DeliveryType?) = newsAndProposalsSection.markViewed(id, deliveryType)
}
