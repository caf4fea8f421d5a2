/*
 * Extends o_2 with TimeProvider as type argument and adds no members.
 */
package app.di

import app.platform.TimeProvider
import gh.o_2

class QlBindingToken45 : o_2<TimeProvider>()
