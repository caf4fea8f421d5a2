/*
 * Fixes NotificationsView as this TypeReference subclass's type argument.
 */
package app.di

import app.driver2.NotificationsView
import typetoken.TypeReference

class NotificationsViewTypeToken : TypeReference<NotificationsView>()
