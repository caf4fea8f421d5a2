/*
 * Records DriverApi.BonusesApi2 for the bonusesSection lookup in BindingL1, read via superType.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenL1 : TypeReference<DriverApi.BonusesApi2>()
