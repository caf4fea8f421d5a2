/*
 * Creates a NewsPagingSource backed by the MessageInboxApi binding, passed as
 * newsAndProposalsSection; the result is typed as Any.
 */
package app.di

import app.driver2.DriverApi
import app.sections.NewsPagingSource
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

class ProviderFactory05 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        return NewsPagingSource(
            newsAndProposalsSection = scope.instance<DriverApi.MessageInboxApi>(),
        )
    }
}
