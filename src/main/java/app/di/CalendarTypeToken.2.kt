/*
 * Subclasses o_2 so that java.util.Calendar stays recorded in its generic superclass signature.
 */
package app.di

import gh.o_2
import java.util.Calendar

class CalendarTypeToken : o_2<Calendar>()
