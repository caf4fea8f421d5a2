/*
 * Five order queue kinds: sector queue, chain and three filters.
 */
package app.order5

enum class OrderQueueType {
    BY_SECTOR_QUEUE,
    BY_CHAIN,
    BY_ORDER_FILTER,
    BY_BROADCAST_FILTER,
    BY_HOME_FILTER,
}
