/*
 * Memberless subclass of o_2 whose type argument is MessagesRefresher.
 */
package app.di

import app.sections.MessagesRefresher
import gh.o_2

public class BindingToken19 : o_2<MessagesRefresher>()
