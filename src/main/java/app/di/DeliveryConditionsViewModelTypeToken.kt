/*
 * Type token whose TypeReference argument is DeliveryVehicleProductConditionsViewModel, the key
 * for looking it up.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery.DeliveryVehicleProductConditionsViewModel

class DeliveryConditionsViewModelTypeToken : TypeReference<DeliveryVehicleProductConditionsViewModel>()
