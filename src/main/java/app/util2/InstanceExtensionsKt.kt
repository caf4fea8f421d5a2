package app.util2

/**
 * Returns the instance given by [DeliveryOrderUseCase.getInstance].
 */
fun AboutServiceCallbacks.app(): DeliveryOrderUseCase {
    // The receiver is unused; every call returns whatever getInstance gives.
    return DeliveryOrderUseCase.getInstance()
}
