/*
 * Empty o_2 subclass whose only content is its TimeFormatter type argument.
 */
package app.di

import app.time.TimeFormatter
import gh.o_2

class TimeFormatterTypeToken : o_2<TimeFormatter>()
