package messages

/** DriverApi.CourierMessagesApi's name for a courier's push message. */
typealias CourierMessage = notifications.MessageCourier
