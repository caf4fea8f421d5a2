package profile

typealias ProviderProfile = app.whome.TaxIdentificationStatus
