/*
 * Type reference carrying DemoOrderFinishedViewModel for generic-type DI lookups.
 */
package app.di

import demo.orderfinished.DemoOrderFinishedViewModel
import gh.TypeReference

class DemoOrderFinishedViewModelTypeToken : TypeReference<DemoOrderFinishedViewModel>()
