/*
 * Empty o_2 subclass for ClearData; NewPasswordFactory passes this key.
 */
package app.di

import app.clear.ClearData
import gh.o_2

class ClearDataTypeKey : o_2<ClearData>()
