/*
 * Internal empty o_2 subclass over AdditionalOptionsPresenter, separate from the factory one.
 */
package app.di

import app.vehicle.additional.AdditionalOptionsPresenter
import gh.o_2

internal class AdditionalOptionsTypeToken : o_2<AdditionalOptionsPresenter>()
