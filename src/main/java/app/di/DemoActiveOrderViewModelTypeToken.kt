/*
 * Module-internal type token fixing DemoActiveOrderViewModel as its TypeReference argument.
 */
package app.di

import features.demo.activeorder.DemoActiveOrderViewModel
import gh.TypeReference

internal class DemoActiveOrderViewModelTypeToken : TypeReference<DemoActiveOrderViewModel>()
