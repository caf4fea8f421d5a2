/*
 * Subclasses o_2 with type argument TimeFormatter and adds no members.
 */
package app.di

import app.time.TimeFormatter
import gh.o_2

public class TimeFormatterToken : o_2<TimeFormatter>()
