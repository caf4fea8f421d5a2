/*
 * Subclasses o_2 with DriverApi.PaymentsApi2, the same argument ZeroMoTypeToken and Z0MoLTypeToken
 * use.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ZeroMoAltTypeToken : o_2<DriverApi.PaymentsApi2>()
