package app.di

import app.di.scope.ProviderScope
import app.di.types.TypeKey
import app.di.types.TypeReferences
import app.platform.TrackingService
import kotlin.jvm.internal.Lambda
import ua.com.evrivel.uklondriver.features.dialogs.PaymentFailedDialogViewModel

class DialogsProvider : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * evrivelAnalyticsSection receives whatever is bound under the TrackingService key. Each call
     * builds a new dialog view model.
     */
    override operator fun invoke(scope: ProviderScope): Any =
        PaymentFailedDialogViewModel(
            evrivelAnalyticsSection = scope.directDI().instance(
                key = TypeKey(TypeReferences.typeToken(PaymentFailedTrackingTypeToken().superType()), TrackingService::class.java),
                default = null
            ),
        )
}
