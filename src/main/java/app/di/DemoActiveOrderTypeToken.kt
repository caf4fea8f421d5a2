/*
 * Module-internal subclass of o_2 over DemoActiveOrderViewModel; no members.
 */
package app.di

import features.demo.activeorder.DemoActiveOrderViewModel
import gh.o_2

internal class DemoActiveOrderTypeToken : o_2<DemoActiveOrderViewModel>()
