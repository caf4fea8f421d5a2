/*
 * Type token capturing NotificationsView via a fixed superclass type argument.
 */
package app.di

import app.driver2.NotificationsView
import types.TypeReference

class TypeTokenNt0 : TypeReference<NotificationsView>()
