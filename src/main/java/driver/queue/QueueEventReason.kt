package driver.queue

/**
 * Read through DriverQueueInfo.dequeueReason. Several names match EnqueueRejectionType entries,
 * but the two enums are separate types.
 */
enum class QueueEventReason {
    UNKNOWN,

    /** Инициирована самим водителем. */
    DRIVER_REQUEST,


    /** Заказ взят водителем. */
    ORDER_ACCEPTED,


    ORDER_FROM_QUEUE_SUGGESTED,

    DEVICE_STATUS_OFFLINE,

    INVALID_OPERATION_MODE,

    OFFER_DISABLED,

    /** Водитель вышел за пределы ранга своей зоны. */
    DRIVER_OUT_OF_SECTOR,

    /** Водитель отказался от предложения заказа. */
    ORDER_OFFER_REJECTED,

    /** Выключена постановка в очередь сектора водителя. */
    SECTOR_QUEUE_DISABLED
}
