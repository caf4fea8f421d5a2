/*
 * A separate class with the same DriverApi.PaymentsApi2 argument, which reflection can still read.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class PaymentsApiTypeToken2 : o_2<DriverApi.PaymentsApi2>()
