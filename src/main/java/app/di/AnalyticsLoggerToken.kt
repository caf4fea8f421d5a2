/*
 * Type argument is AnalyticsLogger; the class itself adds no members.
 */
package app.di

import app.analytics.AnalyticsLogger
import gh.o_2

public class AnalyticsLoggerToken : o_2<AnalyticsLogger>()
