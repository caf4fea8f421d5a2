/*
 * Same superclass and argument as PaymentsApi2TypeToken; only the class name differs.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class PaymentsApi2TypeToken2 : o_2<DriverApi.PaymentsApi2>()
