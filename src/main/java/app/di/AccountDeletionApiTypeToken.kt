/*
 * Empty o_2 subclass parameterised with DriverApi.AccountDeletionApi; the first of four.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class AccountDeletionApiTypeToken : o_2<DriverApi.AccountDeletionApi>()
