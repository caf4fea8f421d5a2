package app.di

import gh.o_2
import garnerel.GarneRelPresenter

/**
 * EarningsBindingKeyOne declares the same GarneRelPresenter argument as a separate class.
 */
class EarningsBindingKeyTwo : o_2<GarneRelPresenter>()
