/*
 * Subclasses o_2 with RatingPresenter fixed; RatingActivity's presenter lookup uses it.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import gh.o_2
import app.courier.orders.RatingPresenter

class PresenterTypeToken : o_2<RatingPresenter>()
