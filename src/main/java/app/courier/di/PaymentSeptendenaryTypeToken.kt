/*
 * Fixes o_2's type argument to the nested DriverApi.DriverStatusApi, which is kept past erasure.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.o_2

class PaymentSeptendenaryTypeToken : o_2<DriverApi.DriverStatusApi>()
