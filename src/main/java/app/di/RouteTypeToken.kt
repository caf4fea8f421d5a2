/*
 * Internal type key capturing DemoActiveOrderViewModel, visible only inside this module.
 */
package app.di

import features.demo.activeorder.DemoActiveOrderViewModel
import gh.TypeReference

internal class RouteTypeToken : TypeReference<DemoActiveOrderViewModel>()
