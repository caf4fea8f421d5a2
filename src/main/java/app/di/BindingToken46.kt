/*
 * Final, memberless subclass of o_2 with type argument EventListener.
 */
package app.di

import app.events2.EventListener
import gh.o_2

public class BindingToken46 : o_2<EventListener>()
