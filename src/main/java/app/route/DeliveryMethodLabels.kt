package app.route

import androidx.annotation.StringRes
import app.order5.OrderQueueType

// Chain orders use the caller's label; the other queue types have fixed ones
@StringRes
fun getMethodLabelRes(
    method: OrderQueueType,
    @StringRes chainCustomRes: Int
): Int = when (method) {
    // The when is exhaustive over OrderQueueType, so a new queue type will not compile until it
    // gets a label here.
    OrderQueueType.BY_BROADCAST_FILTER -> R.string.broadcast_new
    // chainCustomRes is used only for this case and ignored otherwise.
    OrderQueueType.BY_CHAIN -> chainCustomRes
    OrderQueueType.BY_ORDER_FILTER -> R.string.filter_new
    OrderQueueType.BY_SECTOR_QUEUE -> R.string.sector_queue_new
    OrderQueueType.BY_HOME_FILTER -> R.string.home_queue_new
}
