/*
 * Records NotificationsView for the preOrderProvider lookup in BindingN0, read via superType.
 */
package app.courier.di

import app.driver2.NotificationsView
import gh.TypeReference

class TypeTokenN0B : TypeReference<NotificationsView>()
