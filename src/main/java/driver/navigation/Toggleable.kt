package driver.navigation

typealias Toggleable = ToggleStore
