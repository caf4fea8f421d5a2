package providers

typealias ILauncherProvider = driver.navigation.AppNavigator
