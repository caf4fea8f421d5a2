/*
 * Another ProfileApi-typed o_2 subclass, alongside BindingToken30 and BindingToken55.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class BindingToken40 : o_2<DriverApi.ProfileApi>()
