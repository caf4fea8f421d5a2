/*
 * Final subclass of o_2 fixing its type argument to RefillExternalUrlLoader.
 */
package app.di

import app.payment3.RefillExternalUrlLoader
import gh.o_2

public class BindingToken29 : o_2<RefillExternalUrlLoader>()
