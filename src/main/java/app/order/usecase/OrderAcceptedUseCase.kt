package app.order.usecase

/** The order details screen and the offer flow name the accepted-order steps by this name. */
typealias OrderAcceptedUseCase = OrderAcceptedSuccessfullyUseCase
