/*
 * A named subclass keeps DriverApi.PaymentsApi2 as its superclass type argument at runtime.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class PaymentsApiTypeToken : o_2<DriverApi.PaymentsApi2>()
