/*
 * Empty o_2 subclass whose type argument is DeliveryVehicleProductConditionsViewModel, nothing
 * more.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery.DeliveryVehicleProductConditionsViewModel

class ProductDeliveryKey : o_2<DeliveryVehicleProductConditionsViewModel>()
