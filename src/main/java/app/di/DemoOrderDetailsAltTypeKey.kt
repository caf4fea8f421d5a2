/*
 * Subclasses o_2 with DemoOrderDetailsViewModel, the same type DemoOrderDetailsTypeKey carries.
 */
package app.di

import demo.orderdetails.DemoOrderDetailsViewModel
import gh.o_2

internal class DemoOrderDetailsAltTypeKey : o_2<DemoOrderDetailsViewModel>()
