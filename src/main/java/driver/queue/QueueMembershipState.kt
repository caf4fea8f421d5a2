/*
 * Stages of a driver's relation to a sector queue.
 */
package driver.queue

enum class QueueMembershipState {
    NOT_IN_QUEUE,
    READY_FOR_ENQUEUE,
    READY_FOR_RE_ENQUEUE,
    IN_QUEUE
}
