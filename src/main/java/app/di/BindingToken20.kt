/*
 * Fixes o_2's type argument to DriverApi.PaymentsApi2, the type SingleServiceFactoryD looks up.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class BindingToken20 : o_2<DriverApi.PaymentsApi2>()
