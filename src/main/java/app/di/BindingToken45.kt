/*
 * Fixes o_2's type argument to TimeProvider, as BindingToken54 also does.
 */
package app.di

import app.platform.TimeProvider
import gh.o_2

public class BindingToken45 : o_2<TimeProvider>()
