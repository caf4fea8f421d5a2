package ua.com.evrivel.uklondriver.base.presentation.providers

typealias ILauncherProvider = driver.navigation.AppNavigator
