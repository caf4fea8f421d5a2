package app.courier.di

import app.driver2.DriverApi
import org.kodein.type.TypeReference

/**
 * Captures DriverApi.DriverStatusApi for BindingL2's driverStatusApi argument.
 */
class TypeTokenL2A : TypeReference<DriverApi.DriverStatusApi>()
