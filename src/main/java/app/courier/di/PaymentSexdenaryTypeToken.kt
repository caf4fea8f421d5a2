/*
 * Fixes o_2's type argument to the nested DriverApi.DriverTariffsApi, which is kept past erasure.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.o_2

class PaymentSexdenaryTypeToken : o_2<DriverApi.DriverTariffsApi>()
