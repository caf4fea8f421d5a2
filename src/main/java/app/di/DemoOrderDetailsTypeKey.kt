/*
 * Subclasses o_2 with DemoOrderDetailsViewModel, the type DemoOrderDetailsProviderFactory
 * constructs.
 */
package app.di

import demo.orderdetails.DemoOrderDetailsViewModel
import gh.o_2

internal class DemoOrderDetailsTypeKey : o_2<DemoOrderDetailsViewModel>()
