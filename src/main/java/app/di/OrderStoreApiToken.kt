/*
 * Subclasses TypeReference with DriverApi.OrderStoreApi as type argument; no members.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class OrderStoreApiToken : TypeReference<DriverApi.OrderStoreApi>()
