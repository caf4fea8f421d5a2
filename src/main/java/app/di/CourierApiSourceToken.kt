/*
 * Typed to DeferredOrderConfirmationReminderHandler; ApiServicesModule resolves
 * deferredOrderConfirmationReminderHandler with it.
 */
package app.di

import app.tcp5.DeferredOrderConfirmationReminderHandler
import gh.TypeReference

class CourierApiSourceToken : TypeReference<DeferredOrderConfirmationReminderHandler>()
