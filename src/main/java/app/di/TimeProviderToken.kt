/*
 * Type argument is TimeProvider; the class itself adds no members.
 */
package app.di

import app.platform.TimeProvider
import gh.o_2

public class TimeProviderToken : o_2<TimeProvider>()
