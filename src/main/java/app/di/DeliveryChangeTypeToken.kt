/*
 * Type key capturing DeliveryOrderChangedInfoViewModel for binding lookup by type.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.currentorder.delivery.change.DeliveryOrderChangedInfoViewModel

class DeliveryChangeTypeToken : TypeReference<DeliveryOrderChangedInfoViewModel>()
