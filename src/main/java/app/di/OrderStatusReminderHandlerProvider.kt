/*
 * Subclasses TypeReference with OrderStatusReminderHandler, preserving the argument past generic
 * erasure.
 */
package app.di

import app.tcp5.OrderStatusReminderHandler
import gh.TypeReference

class OrderStatusReminderHandlerProvider : TypeReference<OrderStatusReminderHandler>()
