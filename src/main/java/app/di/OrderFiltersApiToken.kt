/*
 * Subclasses TypeReference with DriverApi.OrderFiltersApi as type argument; no members.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class OrderFiltersApiToken : TypeReference<DriverApi.OrderFiltersApi>()
