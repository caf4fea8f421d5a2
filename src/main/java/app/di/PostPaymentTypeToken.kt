package app.di

import org.kodein.type.TypeReference
import ua.com.evrivel.uklondriver.features.currentorder.delivery.postpayment.DeliveryPostPaymentViewModel

/**
 * Subclassing keeps DeliveryPostPaymentViewModel readable at runtime through superType.
 */
class PostPaymentTypeToken : TypeReference<DeliveryPostPaymentViewModel>()
