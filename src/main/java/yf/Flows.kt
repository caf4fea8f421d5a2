package yf

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

typealias f_2<T> = Flow<T>
typealias y_2<T> = Flow<T>
typealias x_2<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>

object h_2 {
    fun <T> Q(flow: Flow<T>, action: suspend (FlowCollector<T>, Throwable) -> Unit): Flow<T> =
        flow.catch { action(this, it) }
}
