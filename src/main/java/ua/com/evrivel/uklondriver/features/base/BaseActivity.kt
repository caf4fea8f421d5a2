package ua.com.evrivel.uklondriver.features.base

typealias BaseActivity = app.dialog.BaseActivity
