/*
 * BonusesApi2 token for the first lookup in the archive bonuses binding.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class ArchiveBonusesBonusesApiRef : TypeReference<DriverApi.BonusesApi2>()
