/*
 * Subclasses o_2 over RatingPresenter, the type RatingProvider builds.
 */
package app.di

import app.courier.orders.RatingPresenter
import gh.o_2

class RatingFactoryTypeToken : o_2<RatingPresenter>()
