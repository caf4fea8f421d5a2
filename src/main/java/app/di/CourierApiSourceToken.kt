package app.di

import app.tcp5.DeferredOrderConfirmationReminderHandler
import org.kodein.type.TypeReference

/**
 * Keys DeferredOrderConfirmationReminderHandler despite its name; TcpDataProvider looks it up
 * here.
 */
class CourierApiSourceToken : TypeReference<DeferredOrderConfirmationReminderHandler>()
