package app.main

import gh.TypeReference

// Captures the generic type for dependency lookup.
class MainViewModelToken : TypeReference<MainPresenter>()
