/*
 * Empty o_2 subclass for DriverApi.AccountDeletionApi; DeleteAccountFactory uses
 * DeleteAccountApiTypeToken instead.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class AccountDeletionApiTypeToken : o_2<DriverApi.AccountDeletionApi>()
