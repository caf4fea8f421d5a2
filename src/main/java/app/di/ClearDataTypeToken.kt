/*
 * Empty subclass of o_2 with type argument app.clear.ClearData.
 */
package app.di

import app.clear.ClearData
import gh.o_2

class ClearDataTypeToken : o_2<ClearData>()
