/*
 * Fixes o_2's type argument to AccountDeletionApi, the type SingleServiceFactoryF looks up.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class BindingToken26 : o_2<DriverApi.AccountDeletionApi>()
