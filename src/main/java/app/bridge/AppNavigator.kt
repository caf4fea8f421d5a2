package app.bridge

typealias AppNavigator = AppNavigatorImpl
