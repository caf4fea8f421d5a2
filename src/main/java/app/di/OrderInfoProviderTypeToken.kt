/*
 * Named TypeReference subclass capturing OrderInfoProvider as its type argument.
 */
package app.di

import app.rider2.OrderInfoProvider
import types.TypeReference

class OrderInfoProviderTypeToken  : TypeReference<OrderInfoProvider>()
