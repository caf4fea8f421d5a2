/*
 * A separate class with the same DriverApi.TransactionsApi argument, which reflection can still
 * read.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TransactionsApiTypeToken2 : o_2<DriverApi.TransactionsApi>()
