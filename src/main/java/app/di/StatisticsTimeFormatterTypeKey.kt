/*
 * Fixes o_2's type argument to TimeFormatter from app.time.
 */
package app.di

import app.time.TimeFormatter
import gh.o_2

class StatisticsTimeFormatterTypeKey : o_2<TimeFormatter>()
