/*
 * Final, memberless subclass of o_2 with type argument ClearData.
 */
package app.di

import app.clear.ClearData
import gh.o_2

public class BindingToken21 : o_2<ClearData>()
