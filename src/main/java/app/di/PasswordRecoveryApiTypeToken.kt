/*
 * Named TypeReference subclass fixing PasswordRecoveryApi as its captured type argument.
 */
package app.di

import app.driver2.DriverApi.PasswordRecoveryApi
import types.TypeReference

class PasswordRecoveryApiTypeToken  : TypeReference<PasswordRecoveryApi>()
