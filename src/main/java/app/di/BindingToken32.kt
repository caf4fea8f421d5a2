/*
 * Final, memberless subclass of o_2 with type argument DriverApi.SupportApi.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class BindingToken32 : o_2<DriverApi.SupportApi>()
