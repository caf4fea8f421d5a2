/*
 * Carries DriverApi.OrderApi; OrderDetailsPresenterFactory fetches OrderApi via
 * OrderBindingKeyTwo.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class OrderApiToken : TypeReference<DriverApi.OrderApi>()
