/*
 * Subclasses o_2 with DriverApi.PaymentsApi2 fixed as its type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class PaymentsApi2TypeToken : o_2<DriverApi.PaymentsApi2>()
