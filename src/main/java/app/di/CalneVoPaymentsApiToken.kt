/*
 * Empty subclass of o_2 with type argument DriverApi.PaymentsApi2.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class CalneVoPaymentsApiToken : o_2<DriverApi.PaymentsApi2>()
