/*
 * Subclassing with a concrete DriverApi.TransactionsApi stores it in the generic superclass
 * signature.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TransactionsApiTypeToken : o_2<DriverApi.TransactionsApi>()
