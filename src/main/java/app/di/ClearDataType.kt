/*
 * Empty o_2 subclass for ClearData, used as a lookup key in OtcLoginFactory.
 */
package app.di

import app.clear.ClearData
import gh.o_2

class ClearDataType : o_2<ClearData>()
