/*
 * Token over DriverApi.PaymentsApi2, one of several token classes for that type.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class PaymentsApi2SecondToken : o_2<DriverApi.PaymentsApi2>()
