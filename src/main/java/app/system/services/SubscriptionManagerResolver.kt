/*
 * Resolves SubscriptionManager by looking up TELEPHONY_SUBSCRIPTION_SERVICE on the scope's
 * context. Both casts are unchecked against the actual types, so a mismatch throws at runtime.
 */
package app.system.services

import android.content.Context
import android.telephony.SubscriptionManager
import eh.j

internal object SubscriptionManagerResolver : (j) -> SubscriptionManager {

    override fun invoke(scope: j): SubscriptionManager {
        return (scope.context as Context).getSystemService(
            Context.TELEPHONY_SUBSCRIPTION_SERVICE,
        ) as SubscriptionManager
    }
}
