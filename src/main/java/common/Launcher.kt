package common

typealias Launcher = app.ui3.Launcher
