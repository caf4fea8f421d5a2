/*
 * A concrete subclass lets reflection read ExtraInfo from its parameterized superclass at runtime.
 */
package app.di

import app.extras.ExtraInfo
import gh.o_2

class ExtraInfoTypeToken : o_2<ExtraInfo>()
