package settings

typealias Navigator = app.navigation4.NavigationApp
