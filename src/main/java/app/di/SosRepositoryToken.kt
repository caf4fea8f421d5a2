package app.di

import app.driver2.DriverApi
import org.kodein.type.TypeReference

/**
 * Keys DriverApi, the same type as SessionRepositoryToken; the class separates them.
 */
class SosRepositoryToken : TypeReference<DriverApi>()
