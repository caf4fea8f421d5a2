/*
 * Type token capturing CardBindingPresenter, the type ServiceProviderFactory constructs.
 */
package app.di

import app.payment.CardBindingPresenter
import typetoken.TypeReference

class TypeTokenW4 : TypeReference<CardBindingPresenter>()
