/*
 * Subclassing TypeReference records DriverApi.PaymentsApi2, the same argument as BindingToken282.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class BindingToken262 : TypeReference<DriverApi.PaymentsApi2>()
