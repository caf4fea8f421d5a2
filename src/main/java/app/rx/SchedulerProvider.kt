/*
 * Gives callers RxJava's shared Schedulers.io() pool for blocking I/O work.
 */
package app.rx

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object SchedulerProvider {
    fun ioScheduler(): Scheduler = Schedulers.io()
}
