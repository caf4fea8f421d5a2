/*
 * Declares a TypeReference subclass whose type argument is java.util.Calendar.
 */
package app.di

import gh.TypeReference
import java.util.Calendar

class CalendarToken : TypeReference<Calendar>()
