/*
 * Another token over DriverApi.PaymentsApi2, differing from PaymentsApi2Token only by class.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class PaymentsApi2ThirdToken : o_2<DriverApi.PaymentsApi2>()
