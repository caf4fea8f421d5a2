/*
 * Extends o_2 with DriverApi.PaymentsApi2 as a concrete argument kept in its signature.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class Z0MoLTypeToken : o_2<DriverApi.PaymentsApi2>()
