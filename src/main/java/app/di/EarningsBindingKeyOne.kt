package app.di

import gh.o_2
import garnerel.GarneRelPresenter

/**
 * EarningsBindingKeyTwo declares the same GarneRelPresenter argument as a separate class.
 */
class EarningsBindingKeyOne : o_2<GarneRelPresenter>()
