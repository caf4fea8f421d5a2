/*
 * Empty o_2 subclass whose only content is its GooglePayRequestLoader type argument.
 */
package app.di

import app.payment3.GooglePayRequestLoader
import gh.o_2

class GooglePayTypeToken : o_2<GooglePayRequestLoader>()
