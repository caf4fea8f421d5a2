/*
 * Fixes OrderContactsMapper, the second lookup in ContactProvider.
 */
package app.courier.di

import app.order.contacts.OrderContactsMapper
import gh.TypeReference

class ContactTokenB : TypeReference<OrderContactsMapper>()
