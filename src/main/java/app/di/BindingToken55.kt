/*
 * Third o_2 subclass fixing ProfileApi, after BindingToken30 and BindingToken40.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class BindingToken55 : o_2<DriverApi.ProfileApi>()
