/*
 * Fixes WebViewModel as the o_2 type argument in a named subclass.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.web.WebViewModel

class WebBindingKeyOne : o_2<WebViewModel>()
