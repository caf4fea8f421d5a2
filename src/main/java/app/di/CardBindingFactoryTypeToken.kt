/*
 * Empty subclass of o_2 with type argument CardBindingPresenter.
 */
package app.di

import app.payment.CardBindingPresenter
import gh.o_2

class CardBindingFactoryTypeToken : o_2<CardBindingPresenter>()
