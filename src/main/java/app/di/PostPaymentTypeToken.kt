/*
 * Type key for DeliveryPostPaymentViewModel, the type PostPaymentFactory returns.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.currentorder.delivery.postpayment.DeliveryPostPaymentViewModel

class PostPaymentTypeToken : TypeReference<DeliveryPostPaymentViewModel>()
