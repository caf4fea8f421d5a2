package app.background2

// Pieces of DriverBackgroundSubscriber.4 from another version, moved here because the program has no
// counterpart for them: the in-app message queue field, the idle-settings use case (the paid-idle flag
// now comes from the completed-idle event) and the delivery-order branch of handleIdleCompleted
// (the completed-idle event carries no idle points or settings).

/*
    private val messageTimeoutQueue: MessageTimeoutQueue by instance(tag = "driver")
    private val getIdleSettingsUseCase: GetIdleSettingsUseCase by instance()

        val isPaidIdleEnabled = getIdleSettingsUseCase().isPaidIdleEnabled

                if (order is OfferOrder) {
                    order.updateIdle(event.idle)
                } else if (order is DeliveryOrder) {
                    order.idleInfo = order.idleInfo.copy(
                        pointId = event.idle.points.first().id,
                        settings = event.idle.settings
                    )
                }
                order.payment.idleCost = event.idleCost
*/
