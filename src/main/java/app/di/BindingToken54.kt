/*
 * Second TimeProvider-typed o_2 subclass, sharing BindingToken45's type argument.
 */
package app.di

import app.platform.TimeProvider
import gh.o_2

public class BindingToken54 : o_2<TimeProvider>()
