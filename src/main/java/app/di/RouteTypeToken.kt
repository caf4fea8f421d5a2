package app.di

import features.demo.activeorder.DemoActiveOrderViewModel
import org.kodein.type.TypeReference

/**
 * Type key for DemoActiveOrderViewModel, captured via the superclass.
 */
class RouteTypeToken : TypeReference<DemoActiveOrderViewModel>()
