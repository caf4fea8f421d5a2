package ua.com.evrivel.uklondriver.utils.android

typealias Launcher = app.ui3.Launcher
