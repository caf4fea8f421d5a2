/*
 * Final subclass of o_2 that only fixes its type argument to NotRepurchaseCheck.
 */
package app.di

import app.eligibility.NotRepurchaseCheck
import gh.o_2

public class BindingToken07 : o_2<NotRepurchaseCheck>()
