package app.di

import app.order.usecase.DriverConfigCheck
import org.kodein.type.TypeReference

/**
 * superType yields DriverConfigCheck, used as the key for container lookups.
 */
class DriverConfigCheckTypeToken : TypeReference<DriverConfigCheck>()
