package bindings

typealias ProviderScope = eh.j
