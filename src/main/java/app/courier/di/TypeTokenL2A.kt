/*
 * Records DriverApi.DriverStatusApi for the courierConfigurationSection lookup in BindingL2, read
 * via superType.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenL2A : TypeReference<DriverApi.DriverStatusApi>()
