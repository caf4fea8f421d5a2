/*
 * Creates a MarkerLabelFactory through its no-argument constructor whenever this provider is
 * invoked.
 */
package app.di

import injection.ProviderScope
import map.MarkerLabelFactory

internal class MarkerLabelFactoryProvider : Function1<ProviderScope, MarkerLabelFactory> {
    override fun invoke(scope: ProviderScope): MarkerLabelFactory {
        return MarkerLabelFactory()
    }
}
