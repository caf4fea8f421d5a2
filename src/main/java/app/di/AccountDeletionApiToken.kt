/*
 * Empty o_2 subclass with AccountDeletionApi as its type argument and no members.
 */
package app.di

import app.driver2.DriverApi.AccountDeletionApi
import gh.o_2

class AccountDeletionApiToken : o_2<AccountDeletionApi>()
