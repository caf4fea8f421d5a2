package app.courier.di

import app.driver2.DriverApi
import org.kodein.type.TypeReference

/**
 * Captures DriverStatusApi separately from TypeTokenH1; BindingI2 depends on this one.
 */
class TypeTokenI2 : TypeReference<DriverApi.DriverStatusApi>()
