/*
 * Its type argument, ChainOfOrdersSettingsBottomPresenter, is the presenter PaymentFactory
 * constructs on each invoke.
 */
package app.di

import app.methodselection.ChainOfOrdersSettingsBottomPresenter
import gh.o_2

class PaymentBindingKeyTwo : o_2<ChainOfOrdersSettingsBottomPresenter>()
