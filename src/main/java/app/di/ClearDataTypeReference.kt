/*
 * Declares an empty o_2 subclass bound to the ClearData type argument.
 */
package app.di

import app.clear.ClearData
import gh.o_2

class ClearDataTypeReference : o_2<ClearData>()
