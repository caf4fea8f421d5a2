/*
 * Declares an empty o_2 subclass bound to the DriverApi.TransactionsApi type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TransactionsApiTypeReference : o_2<DriverApi.TransactionsApi>()
