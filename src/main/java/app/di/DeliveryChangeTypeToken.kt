package app.di

import org.kodein.type.TypeReference
import ua.com.evrivel.uklondriver.features.currentorder.delivery.change.DeliveryOrderChangedInfoViewModel

/**
 * Type key for DeliveryOrderChangedInfoViewModel, captured via the superclass.
 */
class DeliveryChangeTypeToken : TypeReference<DeliveryOrderChangedInfoViewModel>()
