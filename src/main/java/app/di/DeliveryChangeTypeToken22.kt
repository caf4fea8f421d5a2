/*
 * Captures DeliveryOrderChangedInfoViewModel as a superclass type argument so that generic erasure
 * cannot drop it.
 */
package app.di

import app.di.types.TypeReference
import ua.com.evrivel.uklondriver.features.currentorder.delivery.change.DeliveryOrderChangedInfoViewModel

class DeliveryChangeTypeToken22 : TypeReference<DeliveryOrderChangedInfoViewModel>()
