package navigation

typealias Launcher = app.ui3.Launcher
