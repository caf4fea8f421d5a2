/*
 * Internal o_2 subclass typed to TicketsHistoryViewModel, which ServiceMessagesProvider builds.
 */
package app.di

import tickets.history.TicketsHistoryViewModel
import gh.o_2

internal class TicketsHistoryTypeKey : o_2<TicketsHistoryViewModel>()
