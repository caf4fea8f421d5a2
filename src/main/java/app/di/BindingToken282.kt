/*
 * Subclassing TypeReference records DriverApi.PaymentsApi2, the same argument as BindingToken262.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class BindingToken282 : TypeReference<DriverApi.PaymentsApi2>()
