/*
 * Declares an empty o_2 subclass bound to the DriverApi.PaymentsApi2 type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class PaymentsApiTypeReference : o_2<DriverApi.PaymentsApi2>()
