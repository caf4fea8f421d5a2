/*
 * o_2 subclass carrying app.time.TimeFormatter as its type argument.
 */
package app.di

import app.time.TimeFormatter
import gh.o_2

class TimeFormatterTypeToken : o_2<TimeFormatter>()
