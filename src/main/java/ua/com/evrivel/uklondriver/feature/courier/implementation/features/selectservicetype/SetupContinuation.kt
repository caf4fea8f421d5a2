/*
 * Sets up the screen from a supplied WhoMeInfo, or fetches one when null is passed.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype

import app.whome.WhoMeInfo

internal suspend fun SelectServiceTypeViewModel.setupContinuation(whoMeInfo: WhoMeInfo?) {
    if (whoMeInfo == null) {
        fetchWhoMeInfo()
    } else {
        applyWhoMeInfo(whoMeInfo)
    }
}
