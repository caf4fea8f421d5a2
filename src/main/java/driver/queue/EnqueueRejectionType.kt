package driver.queue

/**
 * Why an enqueue attempt was refused. It is read through DriverQueueInfo.rejectionType, which may
 * be null.
 */
enum class EnqueueRejectionType {
    UNKNOWN,

    /** У водителя нет автомобиля. */
    DRIVER_WITHOUT_VEHICLE,

    DEVICE_STATUS_OFFLINE,

    INVALID_OPERATION_MODE,

    OFFER_DISABLED,

    /** Водитель вышел за пределы ранга своей зоны. */
    DRIVER_OUT_OF_SECTOR,

    /** Водитель выполняет заказ. */
    EXECUTING_ORDER_FROM_QUEUE,

    /** Выключена постановка в очередь сектора водителя. */
    SECTOR_QUEUE_DISABLED
}
