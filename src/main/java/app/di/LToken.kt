/*
 * o_2 subclass for DriverApi.TransactionsApi that adds no members.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

internal class TransactionsApiToken : o_2<DriverApi.TransactionsApi>()
