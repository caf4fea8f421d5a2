/*
 * TypeReference subclass that pins OrderContactsMapper as its type argument for lookups.
 */
package di

import app.order.contacts.OrderContactsMapper
import gh.TypeReference

class OrderContactsMapperToken : TypeReference<OrderContactsMapper>()
