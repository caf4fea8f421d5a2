/*
 * Memberless subclass of o_2 typed on DriverApi.OrderTypeApi, nothing more.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class BindingToken52 : o_2<DriverApi.OrderTypeApi>()
