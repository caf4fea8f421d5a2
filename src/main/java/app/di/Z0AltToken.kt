/*
 * o_2 subclass for DriverApi.PaymentsApi2 that shares its type argument with PaymentsApi2Token.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

internal class PaymentsApi2AltToken : o_2<DriverApi.PaymentsApi2>()
