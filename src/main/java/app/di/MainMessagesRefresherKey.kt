/*
 * Subclasses o_2, fixing its type argument to MessagesRefresher.
 */
package app.di

import app.sections.MessagesRefresher
import gh.o_2

class MainMessagesRefresherKey : o_2<MessagesRefresher>()
