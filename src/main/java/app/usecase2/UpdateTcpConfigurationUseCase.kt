/*
 * Fetches the TCP configuration from the time sync API and passes it unchanged to the
 * configuration sender.
 */
package app.usecase2

import app.driver2.DriverApi
import app.tcp.TcpConfiguration

class UpdateTcpConfigurationUseCase(
    private val tcpSettingsSection: DriverApi.TimeSyncApi,
    private val persistEncryptionConfigurationUseCase: TcpConfigurationSender,
) {
    suspend fun execute() {
        val tcpConfiguration: TcpConfiguration = tcpSettingsSection.getTcpConfiguration()
        persistEncryptionConfigurationUseCase.configure(tcpConfiguration)
    }
}
