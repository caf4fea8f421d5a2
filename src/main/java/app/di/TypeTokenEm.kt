/*
 * Fixes DriverApi.PaymentsApi2 as the o_2 argument, as several sibling classes also do.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenEm : o_2<DriverApi.PaymentsApi2>()
