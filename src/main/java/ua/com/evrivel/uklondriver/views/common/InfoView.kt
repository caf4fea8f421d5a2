package ua.com.evrivel.uklondriver.views.common

/** The info view under the package older screens import. */
typealias InfoView = ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView
