/*
 * Final, memberless subclass of o_2 typed on DriverApi.DriverProfileState.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class BindingToken42 : o_2<DriverApi.DriverProfileState>()
