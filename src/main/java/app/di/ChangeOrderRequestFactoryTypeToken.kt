/*
 * Empty subclass of o_2 with type argument ChangeOrderRequestPresenter.
 */
package app.di

import order.changes.ChangeOrderRequestPresenter
import gh.o_2

class ChangeOrderRequestFactoryTypeToken : o_2<ChangeOrderRequestPresenter>()
