/*
 * Records DriverApi.BonusesApi2 for the bonusesSection lookup in BindingM1, read via superType.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenM1 : TypeReference<DriverApi.BonusesApi2>()
