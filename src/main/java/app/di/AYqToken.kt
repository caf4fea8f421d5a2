/*
 * Empty subclass that binds o_2's type argument to ExpiredOrderCleaner.
 */
package app.di

import gh.o_2
import order.ExpiredOrderCleaner

internal class ExpiredOrderCleanerToken : o_2<ExpiredOrderCleaner>()
