/*
 * Subclasses o_2 with type argument TimeSource and adds no members.
 */
package app.di

import app.clock.TimeSource
import gh.o_2

public class TimeSourceToken : o_2<TimeSource>()
