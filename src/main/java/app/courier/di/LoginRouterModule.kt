/*
 * Binds LoginRouter so that every retrieval constructs a new AnalyticsTrackerImpl with no
 * arguments, drawing nothing else from the container.
 */
package app.courier.di

import app.analytics.impl.AnalyticsTrackerImpl
import login.LoginRouter
import org.kodein.di.DI
import org.kodein.di.bindProvider

object LoginRouterModule : (DI.Builder) -> Unit {
    override fun invoke(builder: DI.Builder) {
        with(builder) {
            bindProvider<LoginRouter> {
                AnalyticsTrackerImpl()
            }
        }
    }
}
