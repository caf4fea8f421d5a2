/*
 * Subclasses o_2 with DriverApi.PaymentsApi2 as its type argument; no body.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeToken46 : o_2<DriverApi.PaymentsApi2>()
