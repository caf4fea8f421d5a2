/*
 * Fixes DriverApi.CourierCareApi, the second argument DeleteAccountProvider passes.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class DeleteAccountTokenA : TypeReference<DriverApi.CourierCareApi>()
