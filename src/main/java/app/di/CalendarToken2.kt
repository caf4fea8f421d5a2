/*
 * Same TypeReference subclass over Calendar as CalendarToken, under another name.
 */
package app.di

import gh.TypeReference
import java.util.Calendar

class CalendarToken2 : TypeReference<Calendar>()
