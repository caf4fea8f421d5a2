package subjects

import io.reactivex.ObservableSource

/** A hot source of events that callers push into with [onNext]. */
interface EventSubject<T : Any> : ObservableSource<T> {
    fun onNext(value: T)
}
