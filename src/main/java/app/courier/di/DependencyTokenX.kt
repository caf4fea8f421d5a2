/*
 * Subclassing TypeReference fixes CourierArchiveOrderDetailsPresenter as the token's generic
 * superclass argument.
 */
package app.courier.di

import courier.archive.CourierArchiveOrderDetailsPresenter
import types.TypeReference

class DependencyTokenX: TypeReference<CourierArchiveOrderDetailsPresenter>()
