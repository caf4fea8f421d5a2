/*
 * Same type argument as AccountDeletionApiTypeToken; only the class name differs.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class AccountDeletionApiTypeToken2 : o_2<DriverApi.AccountDeletionApi>()
