/*
 * Module-internal o_2 subclass whose argument is DemoOrderDetailsViewModel.
 */
package app.di

import demo.orderdetails.DemoOrderDetailsViewModel
import gh.o_2

internal class DemoOrderDetailsTypeToken : o_2<DemoOrderDetailsViewModel>()
