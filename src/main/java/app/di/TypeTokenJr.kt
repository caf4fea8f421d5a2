/*
 * Keeps TimeFormatter as o_2's type argument, readable through reflection.
 */
package app.di

import app.time.TimeFormatter
import gh.o_2

class TypeTokenJr : o_2<TimeFormatter>()
