/*
 * Third o_2 subclass for DriverApi.AccountDeletionApi, identical apart from name.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class AccountDeletionApiTypeToken3 : o_2<DriverApi.AccountDeletionApi>()
