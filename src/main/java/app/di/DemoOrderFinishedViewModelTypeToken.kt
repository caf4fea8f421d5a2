package app.di

import demo.orderfinished.DemoOrderFinishedViewModel
import org.kodein.type.TypeReference

/**
 * Captures DemoOrderFinishedViewModel as the key for resolving its binding.
 */
class DemoOrderFinishedViewModelTypeToken : TypeReference<DemoOrderFinishedViewModel>()
