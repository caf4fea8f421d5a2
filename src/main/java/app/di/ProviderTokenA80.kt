/*
 * Fixes TransactionsApi as the type argument of this o_2 subclass.
 */
package app.di

import app.driver2.DriverApi.TransactionsApi
import gh.o_2

class ProviderTokenA80 : o_2<TransactionsApi>()
