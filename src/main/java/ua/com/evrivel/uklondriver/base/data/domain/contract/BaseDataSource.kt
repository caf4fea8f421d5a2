package ua.com.evrivel.uklondriver.base.data.domain.contract

import app.platform.TrackingService

/** The data contracts under the names that App and the screens give them; each is bound once, as its app.platform type. */
object BaseDataSource {
    typealias EvrivelAnalyticsSection = TrackingService
}
