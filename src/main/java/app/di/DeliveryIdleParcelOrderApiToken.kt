/*
 * Subclass of o_2 over the imported DriverApi.ParcelOrderApi type.
 */
package app.di

import app.driver2.DriverApi.ParcelOrderApi
import gh.o_2

class DeliveryIdleParcelOrderApiToken : o_2<ParcelOrderApi>()
