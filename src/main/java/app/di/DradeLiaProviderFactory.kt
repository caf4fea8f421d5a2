/*
 * Constructs a DradeLiaViewModel from the provider's IO dispatcher and three provider.c().d calls.
 * Each call is keyed by a new key instance together with the expected Class, and passes null as
 * its second argument.
 */
package app.di

import app.driver2.DriverApi
import app.platform.TrackingService
import eh.j
import gh.d_2
import gh.r_2
import courier.tickets.OrderStatusTicketCreator
import ua.com.evrivel.uklondriver.features.currentorder.delivery.dradelia.DradeLiaViewModel

/**
 * Every call builds a new DradeLiaViewModel. Its orderApi, a DriverApi.OrderApi, is resolved
 * through PaymentSourceTypeKey.
 */
internal class DradeLiaProviderFactory : (j) -> Any {
    /**
     * activeOrderSection receives what the d call keyed by PaymentSourceTypeKey returns. That
     * key's o_2 type argument, DriverApi.OrderApi, matches the Class passed beside it.
     */
    override fun invoke(provider: j): Any = DradeLiaViewModel(
        ioDispatcher = provider.getIoDispatcher(),
        activeOrderSection = provider.c().d(d_2(r_2.d(PaymentSourceTypeKey().a()), DriverApi.OrderApi::class.java), null),
        sendDeliveryWasNotSendTicketUseCase = provider.c().d(d_2(r_2.d(OrderStatusTicketCreatorTypeKey().a()), OrderStatusTicketCreator::class.java), null),
        evrivelAnalyticsSection = provider.c().d(d_2(r_2.d(DradeLiaTrackingServiceTypeKey().a()), TrackingService::class.java), null),
    )
}
