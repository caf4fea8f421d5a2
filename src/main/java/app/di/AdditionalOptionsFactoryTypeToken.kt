/*
 * Internal empty o_2 subclass over AdditionalOptionsPresenter, module-visible only.
 */
package app.di

import app.vehicle.additional.AdditionalOptionsPresenter
import gh.o_2

internal class AdditionalOptionsFactoryTypeToken : o_2<AdditionalOptionsPresenter>()
