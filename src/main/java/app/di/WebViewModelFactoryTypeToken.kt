/*
 * Fixes WebViewModel as the type argument of a concrete o_2 subclass.
 */
package app.di

import ua.com.evrivel.uklondriver.features.web.WebViewModel
import gh.o_2

class WebViewModelFactoryTypeToken : o_2<WebViewModel>()
