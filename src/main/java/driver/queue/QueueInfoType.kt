/*
 * Kinds of queue event carried in DriverQueueInfo's infoType field.
 */
package driver.queue

enum class QueueInfoType {
    ENQUEUE_REJECTION,
    MOVE_AWAY_WARNING,
    DEQUEUE,
    DRIVER_TURN_SOON
}
