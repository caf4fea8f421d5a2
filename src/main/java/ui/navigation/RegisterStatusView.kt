package ui.navigation

typealias RegisterStatusView = ScreenView
