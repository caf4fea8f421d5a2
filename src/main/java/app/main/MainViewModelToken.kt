package app.main

import org.kodein.type.TypeReference

// Captures the generic type for dependency lookup.
class MainViewModelToken : TypeReference<MainPresenter>()
