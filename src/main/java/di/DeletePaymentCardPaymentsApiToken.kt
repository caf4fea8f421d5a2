/*
 * One of three distinct o_2 subclasses over DriverApi.PaymentsApi2 here.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class DeletePaymentCardPaymentsApiToken : o_2<DriverApi.PaymentsApi2>()
