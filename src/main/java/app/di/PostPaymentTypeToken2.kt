/*
 * Captures DeliveryPostPaymentViewModel, as PostPaymentTypeToken does, so both select the same
 * binding.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.currentorder.delivery.postpayment.DeliveryPostPaymentViewModel

class PostPaymentTypeToken2 : TypeReference<DeliveryPostPaymentViewModel>()
