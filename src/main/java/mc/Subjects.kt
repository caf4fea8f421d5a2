package mc

import io.reactivex.subjects.PublishSubject

object a_2 {
    fun <T> e(): PublishSubject<T> = PublishSubject.create()
}
