/*
 * Fourth identical o_2 subclass carrying DriverApi.AccountDeletionApi as its argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class AccountDeletionApiTypeToken4 : o_2<DriverApi.AccountDeletionApi>()
