/*
 * Empty o_2 subclass over ChangeOrderRequestPresenter, separate from the factory one.
 */
package app.di

import order.changes.ChangeOrderRequestPresenter
import gh.o_2

class ChangeOrderRequestTypeToken : o_2<ChangeOrderRequestPresenter>()
