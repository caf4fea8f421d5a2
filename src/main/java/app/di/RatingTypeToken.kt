/*
 * Extends o_2 over RatingPresenter, separate from RatingFactoryTypeToken.
 */
package app.di

import app.courier.orders.RatingPresenter
import gh.o_2

class RatingTypeToken : o_2<RatingPresenter>()
