/*
 * Empty o_2 subclass over DeliveryVehicleProductConditionsViewModel as its only type argument.
 */
package app.di

import ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery.DeliveryVehicleProductConditionsViewModel
import gh.o_2

class DeliveryConditionsTypeToken : o_2<DeliveryVehicleProductConditionsViewModel>()
