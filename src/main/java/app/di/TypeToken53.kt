/*
 * Subclasses o_2 with the NotificationsView from app.driver2; no body.
 */
package app.di

import app.driver2.NotificationsView
import gh.o_2

class TypeToken53 : o_2<NotificationsView>()
