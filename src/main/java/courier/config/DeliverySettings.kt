package courier.config

/** The courier's delivery settings, as PrisaVelMapper builds them. */
typealias DeliverySettings = CourierDeliverySettings
