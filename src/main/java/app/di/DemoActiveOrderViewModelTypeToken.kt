package app.di

import features.demo.activeorder.DemoActiveOrderViewModel
import org.kodein.type.TypeReference

/**
 * Captures DemoActiveOrderViewModel so its type survives erasure.
 */
class DemoActiveOrderViewModelTypeToken : TypeReference<DemoActiveOrderViewModel>()
