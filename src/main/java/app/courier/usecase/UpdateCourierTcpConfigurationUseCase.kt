package app.courier.usecase

import app.driver2.DriverApi
import app.usecase2.TcpConfigurationSender

/**
 * Updates the courier TCP configuration.
 *
 * The configuration is obtained from the TCP settings section and handed
 * to the persist encryption configuration use case.
 */
class UpdateCourierTcpConfigurationUseCase(
    private val tcpSettingsSection: DriverApi.NavigationApi,
    private val persistEncryptionConfigurationUseCase: TcpConfigurationSender
) {

    /**
     * Executes the TCP configuration update process.
     *
     * Process:
     * 1. Obtain TCP configuration from the TCP settings section
     * 2. Pass it to the persist encryption configuration use case
     */
    suspend fun execute() {
        val configResult = tcpSettingsSection.getTcpConfiguration()

        // The fetched configuration is passed on unchanged, without any check. If fetching throws,
        // configure is never reached and nothing is handed over.
        persistEncryptionConfigurationUseCase.configure(configResult)
    }
}
