/*
 * Memberless subclass of o_2 whose type argument is DriverConfigFlag.
 */
package app.di

import app.deferred.DriverConfigFlag
import gh.o_2

public class BindingToken48 : o_2<DriverConfigFlag>()
