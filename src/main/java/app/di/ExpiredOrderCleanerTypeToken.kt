/*
 * Subclass of o_2 whose argument is ExpiredOrderCleaner from order.
 */
package app.di

import order.ExpiredOrderCleaner
import gh.o_2

class ExpiredOrderCleanerTypeToken : o_2<ExpiredOrderCleaner>()
