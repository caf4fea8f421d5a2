/*
 * Records DriverApi.BonusesApi2 for the first lookup in BindingK1, bonusesSection, read via
 * superType.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenK1A : TypeReference<DriverApi.BonusesApi2>()
