package subjects

import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** Hands each event to the observers subscribed at that moment; safe to call from any thread. */
class EventSubjectImpl<T : Any> private constructor(private val subject: Subject<T>) : EventSubject<T> {
    override fun subscribe(observer: Observer<in T>) = subject.subscribe(observer)

    override fun onNext(value: T) = subject.onNext(value)

    companion object {
        fun <T : Any> create(): EventSubjectImpl<T> = EventSubjectImpl(PublishSubject.create<T>().toSerialized())
    }
}
