/*
 * Passes the order id and the current location from clientInfoProvider to orderStateStorage,
 * returning the IdleStatusLocal it yields.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import ua.com.evrivel.uklondriver.base.model.idle.IdleStatusLocal

suspend fun CurrentOrderPresenter.startIdleRequest(orderId: String): IdleStatusLocal =
    orderStateStorage.execute(
        orderId = orderId,
        customerLocation = clientInfoProvider.getCurrentLocation(),
    )
