package app.order.usecase

/** The demo-order initial load as the DI factory and the demo error screen name it. */
typealias DemoOrderInitialLoad = MakeDemoOrderInitialLoadUseCase
