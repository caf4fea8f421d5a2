/*
 * Fixes o_2's type argument to the nested DriverApi.OrderAssignmentApi, which is kept past
 * erasure.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.o_2

class PaymentQuindenaryTypeToken : o_2<DriverApi.OrderAssignmentApi>()
