/*
 * OrderDetailsPresenterFactory resolves its OrderInfoProvider through this token's type.
 */
package app.di

import app.rider2.OrderInfoProvider
import gh.TypeReference

class OrderInfoProviderToken : TypeReference<OrderInfoProvider>()
