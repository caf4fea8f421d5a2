/*
 * Manages the lifecycle of a TCP session with a gateway: it opens the socket with jittered
 * retries, runs a reader and a writer on the socket, refreshes encryption keys on a timer or when
 * the server asks, and reacts to server session events. Public calls such as connect, disconnect
 * and startTcpCommunication mostly just emit ConnectionEvent values into commandFlow, and a single
 * collector, started by startTcpCommunication, turns them into state changes on connectionState.
 * Server events come from the DriverDataSource flows subscribed in subscribeOnTcpEvents. Outcomes
 * reach callers through three flows: connection status, login events and disconnect reasons.
 */
package app.tcp.core

import app.domain.ErrorCode
import app.logging2.Logger2
import app.navigation4.NetworkSettings
import app.navigation4.NetworkSettings.IpAddress
import app.platform.DeviceInfoProvider
import app.platform.LocationSource
import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.resource.CoroutineUtils
import app.session.LoginType
import app.session.SessionConnection
import app.session.SessionTerminationReason
import app.usecase2.GetCarrierUseCase
import app.util.createEventFlow
import app.util.createReplayFlow
import app.driver2.DriverApi.DeviceTokenApi
import driver.data.DriverDataSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.AesCipher
import net.calculateJitterDelay
import net.retryWithJitterExponentialDelay
import java.net.Socket
import kotlin.time.Duration.Companion.seconds

/**
 * Subclasses supply the key refresh and the connection settings; everything else, including the
 * DISCONNECTED, CONNECTING, CONNECTED and DISCONNECTING states, is handled here.
 */
abstract class BaseConnectionManager(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val analyticsSection: TrackingService,
    private val remoteTcpDataProvider: DriverDataSource,
    private val getCarrierUseCase: GetCarrierUseCase,
    private val locationProvider: LocationSource,
    private val socketWriter: SocketWriter,
    private val socketReader: SocketReader,
    private val firebaseAnalyticsSection: DeviceTokenApi,
    private val networkAvailabilityManager: BooleanSupplier,
    private val appDataProvider: DeviceInfoProvider,
) : SessionConnection, SocketConnectionListener {
    /**
     * Every coroutine this class launches runs in this scope, on the main dispatcher; only the key
     * refresh switches to ioDispatcher.
     */
    private val scope: CoroutineScope =
        CoroutineUtils.createScope(tag = this, dispatcher = mainDispatcher)

    private var encryptionJob: Job? = null
    private var locationJob: Job? = null
    private var userJob: Job? = null

    private var connectionJob: Job? = null
    private var encryptionTimerJob: Job? = null
    private var commandsJob: Job? = null

    /**
     * Becomes true when getCityName emits and false on a getRatings or getVehicleList emission;
     * while it is true, each reconnect attempt waits an extra 5000 ms.
     */
    private var authInProgress = false

    /**
     * Holds the collectors launched by subscribeOnTcpEvents; startSession cancels and clears them.
     */
    private val jobs = mutableListOf<Job>()

    abstract suspend fun refreshEncryptionKeys()

    abstract fun loadConnectionConfig(): NetworkSettings?

    private var connectionState = ConnectionState.DISCONNECTED
    /**
     * Built on first use, with this manager as its listener, so a successful socket open comes
     * back through onSocketConnected.
     */
    private val socketHelperLazy = lazy { SocketCommunicator(ioDispatcher, this) }
    private val socketHelper: SocketCommunicator
        get() = socketHelperLazy.value

    /**
     * Starts as true, so isConnected reads true before any connection has been made.
     */
    private val connectedState = MutableStateFlow(true)
    // Keeps the last command: the collector that startTcpCommunication launches is dispatched, so it
    // starts collecting after the CONNECT that follows it.
    private val commandFlow = createReplayFlow<ConnectionEvent>()
    private val loginEventFlow = createEventFlow<LoginType>()
    private val loginResultFlow = createEventFlow<SessionTerminationReason>()

    /**
     * Minimum reconnection delay.
     */
    private var minReconnectDelay = 200L

    /**
     * Defines maximum reconnection delay.
     */
    private var maxReconnectDelay = 60000L

    /**
     * Total connect attempts per CONNECT command: with 10, the first attempt plus retries 1 to 9.
     */
    private var maxReconnects = 10

    private fun cancelEncryptionJobs() {
        encryptionJob?.cancel()
        encryptionTimerJob?.cancel()
    }

    /**
     * Stops communication through a DISCONNECT command and then reports the blocked user on both
     * result flows; replacing userJob leaves at most one such report in flight.
     */
    private fun deactivateUser() {
        stopCommunication()

        userJob?.cancel()
        userJob = scope.launch {
            analyticsSection.logInfo("LoginForbidden")

            loginEventFlow.emit(LoginType.USER_BLOCKED)
            loginResultFlow.emit(SessionTerminationReason.USER_BLOCKED)
        }
    }

    /**
     * The retry helper hands each failed attempt to onError, so error keeps the last failure; on
     * final success that earlier failure is still reported before communication restarts.
     */
    private fun encryptionKeysExpired() {
        stopCommunication()
        var error: Throwable? = null
        // stopCommunication has already cancelled the previous encryptionJob and the timer.
        // Because this method does not suspend, it still runs to the end when the cancelled timer
        // job is the caller.
        encryptionJob = scope.launch {
            runCatching {
                withContext(ioDispatcher) {
                    retryWithJitterExponentialDelay(
                        block = {
                            refreshEncryptionKeys()
                        },
                        onError = { error = it },
                    )
                }
            }.onSuccess {
                error?.let { reportEncryptionKeysError(it) }
                startTcpCommunication()
            }.onFailure {
                // Cancellation is rethrown so a cancelled refresh is not reported or treated as a
                // lost session.
                if (it is CancellationException) throw it
                error?.let { reportEncryptionKeysError(it) }
                logLogoutEncryptionKeys(it.localizedMessage)
                tcpCoreFailedUpdateEncryptionKeys()
            }
        }
    }

    /**
     * Another gateway now holds this device: the connection is torn down, then NEW_LOGIN is
     * emitted.
     */
    private fun multiplyDeviceConnected() {
        analyticsSection.logInfo("device_connected_on_other_gateway")
        stopCommunication()

        userJob?.cancel()
        userJob = scope.launch {
            disconnect()

            loginEventFlow.emit(LoginType.NEW_LOGIN)
        }
    }

    /**
     * A CONNECT arriving while a connection is in progress, up, or being torn down is ignored.
     */
    private fun onCommandConnect(ipAddress: IpAddress) {
        Logger2.logVerbose("TCP_Connection: ConnectionManager.onCommandConnect() connectionState: $connectionState")
        if (connectionState != ConnectionState.DISCONNECTED)
            return

        connectionState =
            ConnectionState.CONNECTING.also {
                Logger2.logVerbose("TCP_Connection: ConnectionManager.onCommandConnect() new socket connection state: ${it.name}")
            }
        // Each retry needs the next emission of socketHelper.connectedFlow(), so retries happen
        // only as that flow emits. When the index range runs out, zip completes and the login
        // counts as failed. With maxReconnects of 1 or less the range is empty, so failure follows
        // the first attempt without waiting. onLoginSuccessful cancels this job, which ends the
        // loop.
        cancelConnectionJob()
        connectionJob = scope.launch {
            startSocketConnection(ipAddress)
            (1 until maxReconnects).asFlow()
                .zip(socketHelper.connectedFlow()) { index, _ -> index }
                .collect { index ->
                    delay(
                        calculateJitterDelay(
                            attempt = index,
                            minDelay = minReconnectDelay,
                            maxDelay = maxReconnectDelay,
                        ),
                    )
                    // while authorization is in progress, wait longer before the next attempt
                    if (authInProgress) {
                        Logger2.logVerbose("TCP_Connection: ConnectionManager.onCommandConnect() DDG connection setup started. Delay for 5000")
                        delay(5000)
                    }
                    startSocketConnection(ipAddress = ipAddress)
                }
            tcpCoreFailedToLogin()
        }
    }

    /**
     * disconnect() ends in DISCONNECTED and cancels commandsJob, the collector running this call.
     * No later command is seen until startTcpCommunication starts a new collector.
     */
    private fun onCommandDisconnect() {
        Logger2.logVerbose("TCP_Connection: ConnectionManager.onCommandDisconnect() connection state: $connectionState")
        if (connectionState == ConnectionState.DISCONNECTING) {
            return
        }
        connectionState =
            ConnectionState.DISCONNECTING.also {
                Logger2.logVerbose("TCP_Connection: ConnectionManager.onCommandDisconnect() new socket connection state: ${it.name}")
            }
        disconnect()
    }

    /**
     * reconnect() has already set the state to DISCONNECTED, so the CONNECT sent here passes the
     * guard in onCommandConnect.
     */
    private fun onCommandReconnect() {
        analyticsSection.logInfo("reconnect_to_server")
        connect()
    }

    private fun onLoginSuccessful() {
        Logger2.logVerbose("TCP_Connection: ConnectionManager.onLoginSuccessful()")
        isConnected = true
        cancelConnectionJob()
        connectionState =
            ConnectionState.CONNECTED.also {
                Logger2.logVerbose("TCP_Connection: ConnectionManager.onLoginSuccessful() new socket connection state: ${it.name}")
            }
        subscribeLocationChanging()
    }

    /**
     * Error codes from getVehicleList are mapped to blocking, a takeover by another gateway, or a
     * key refresh; all other codes are ignored.
     */
    private fun onSessionEvent(event: ErrorCode) {
        when (event) {
            ErrorCode.DRIVER_INACTIVE -> deactivateUser()
            ErrorCode.DEVICE_CONNECTED_ON_OTHER_GATEWAY -> multiplyDeviceConnected()
            ErrorCode.INVALID_DATA_SIGNATURE -> encryptionKeysExpired()
            else -> {
                // nothing to handle
            }
        }
    }

    /**
     * dispatchCommand never suspends, so collectLatest cannot cut one command short when a newer
     * one arrives; each runs in full.
     */
    private fun startConnectionCommandsObserving(ipAddress: IpAddress) {
        commandsJob?.cancel()

        commandsJob = scope.launch {
            commandFlow.collectLatest { command ->
                dispatchCommand(command, ipAddress)
            }
        }
    }

    private fun startEncryptionTimer() {
        // Restart the timer after which the encryption keys are refreshed
        cancelEncryptionJobs()

        encryptionTimerJob = scope.launch {
            // The timer length is the keys' lifetime in seconds, kept by AesCipher. When it
            // elapses the keys are refreshed.
            delay(
                AesCipher.protocolVersion.seconds.inWholeMilliseconds,
            )
            encryptionKeysExpired()
        }
    }

    /**
     * The old reader and writer are stopped first so they never outlive the socket they were
     * started on.
     */
    private fun startSocketConnection(ipAddress: IpAddress) {
        Logger2.logVerbose("TCP_Connection: ConnectionManager.startSocketConnection() ipAddress: $ipAddress")

        stopTcpProcessing()
        socketHelper.connect(ipAddress)
    }

    /**
     * A write failure or a reader disconnect leads to reconnect; a reader error is handled as
     * expired encryption keys.
     */
    private fun startTcpProcessing(socket: Socket) {
        Logger2.logVerbose("TCP_Connection: ConnectionManager.startTcpProcessing()")

        socketWriter.start(socket, ::reconnect)
        socketReader.start(
            socket = socket,
            onConnect = ::reconnect,
            onError = ::encryptionKeysExpired,
        )
    }

    /**
     * Teardown itself happens when the command collector handles DISCONNECT; this method only
     * cancels the key jobs and queues the command.
     */
    private fun stopCommunication() {
        Logger2.logVerbose("TCP_Connection: ConnectionManager.stopCommunication(), command DISCONNECT")

        cancelEncryptionJobs()

        commandFlow.tryEmit(ConnectionEvent.DISCONNECT)
    }

    private fun cancelConnectionJob() {
        Logger2.logVerbose("TCP_Connection: connectionJob is cancelled")

        connectionJob?.cancel()
    }

    private fun stopConnectionCommands() {
        commandsJob?.cancel()

        cancelConnectionJob()
    }

    /**
     * Called from the connect, disconnect and reconnect paths alike, so the socket reader and
     * writer are stopped wherever a socket is replaced or dropped.
     */
    private fun stopTcpProcessing() {
        Logger2.logVerbose("TCP_Connection: ConnectionManager.stopTcpProcessing()")

        socketReader.stop()
        socketWriter.stop()
    }

    /**
     * Started only after a successful login. Each new location is passed together with the
     * provider's current location; reconnect and disconnect cancel this job.
     */
    private fun subscribeLocationChanging() {
        locationJob?.cancel()
        locationJob = scope.launch {
            locationProvider.getLocationFlow().collect { newLocation ->
                val oldLocation = locationProvider.getCurrentLocation()
                remoteTcpDataProvider.replaceRoutePoints(newLocation, oldLocation)
            }
        }
    }

    /**
     * Runs after all connect attempts are used up. The reason is "no internet" when
     * networkAvailabilityManager returns false, otherwise "unknown"; then a FAST_LOGIN is
     * requested.
     */
    private fun tcpCoreFailedToLogin() {
        val map = hashMapOf(
            "reason" to (if (!networkAvailabilityManager()) "no internet" else "unknown"),
            "logout_type" to "soft",
        )
        analyticsSection.trackEventWithParams("TooManyReconnects", map)

        scope.launch {
            loginEventFlow.emit(LoginType.FAST_LOGIN)
        }
    }

    private fun tcpCoreFailedUpdateEncryptionKeys() {
        userJob?.cancel()
        userJob = scope.launch {
            loginEventFlow.emit(LoginType.FAST_LOGIN)
            loginResultFlow.emit(SessionTerminationReason.SESSION_WAS_TERMINATED)
        }
    }

    /**
     * The event through firebaseAnalyticsSection is sent only when a message exists, while
     * error_get_encryption_keys is always tracked, with empty params if there is no message.
     */
    private fun reportEncryptionKeysError(e: Throwable) {
        // report the failure to Firebase analytics
        e.localizedMessage?.let { message ->
            val eventData = hashMapOf("encryption_keys_error_message" to message)
            firebaseAnalyticsSection.logEventWithProperties("encryption_keys_update_failed", eventData)
        }
        val mixPanelEventData = e.localizedMessage.buildErrorParams()
        analyticsSection.trackEventWithParams("error_get_encryption_keys", mixPanelEventData)
    }

    private fun logLogoutEncryptionKeys(message: String?) {
        val map = message.buildErrorParams()
        analyticsSection.trackEventWithParams("LogoutEncryptionKeys", map)
    }

    /**
     * Builds analytics params holding the localized error message, if any
     */
    private fun String?.buildErrorParams() =
        HashMap<String, String>().apply {
            // Example: null gives an empty map, and "timeout" gives localized_message=timeout.
            this@buildErrorParams?.let {
                put("localized_message", it)
            }
        }

    /**
     * RECONNECT is handled without the address because it simply sends a new CONNECT.
     */
    private fun dispatchCommand(command: ConnectionEvent, ipAddress: IpAddress) {
        when (command) {
            ConnectionEvent.CONNECT -> onCommandConnect(ipAddress)
            ConnectionEvent.RECONNECT -> onCommandReconnect()
            ConnectionEvent.DISCONNECT -> onCommandDisconnect()
            else -> {} // nothing to handle
        }
    }

    private fun cancelLocationJob() {
        locationJob?.cancel()
    }

    /**
     * There is a signal to start communications with gateway
     */
    override fun connect() {
        // Only queues the command; nothing happens until the collector from
        // startConnectionCommandsObserving picks it up.
        Logger2.logVerbose("TCP_Connection: ConnectionManager.connect(), command CONNECT")
        commandFlow.tryEmit(ConnectionEvent.CONNECT)
    }

    /**
     * There is a signal to stop communications without errors
     */
    override fun disconnect() {
        // The teardown order is to cancel the command collector and retry loop, stop the reader
        // and writer, stop location updates, close the socket, and only then mark the state
        // DISCONNECTED.
        Logger2.logVerbose("TCP_Connection: ConnectionManager.disconnect()")

        isConnected = false
        stopConnectionCommands()
        stopTcpProcessing()
        cancelLocationJob()

        socketHelper.disconnect()
        connectionState =
            ConnectionState.DISCONNECTED.also {
                Logger2.logVerbose("TCP_Connection: ConnectionManager.disconnect() new socket connection state: ${it.name}")
            }
    }

    /**
     * Stop TCP processing and send reconnect command if connected
     */
    protected open fun reconnect() {
        // Both the reader and the writer may call this. Only the first call while CONNECTED sends
        // RECONNECT, because it sets the state to DISCONNECTED. A failure during CONNECTING sends
        // nothing and leaves retrying to the loop in onCommandConnect.
        Logger2.logVerbose("TCP_Connection: ConnectionManager.reconnect(), connectionState: $connectionState")

        isConnected = false
        stopTcpProcessing()
        cancelLocationJob()

        if (connectionState == ConnectionState.CONNECTED) {
            connectionState =
                ConnectionState.DISCONNECTED.also {
                    Logger2.logVerbose("TCP_Connection: ConnectionManager.reconnect(), connection state: ${it.name}")
                }
            commandFlow.tryEmit(ConnectionEvent.RECONNECT)
        }
    }

    override fun stopTcpCommunication() {
        Logger2.logVerbose("TCP_Connection: TCP will Disconnect - ether cleared, etherSubject updated")
        stopCommunication()
    }

    override fun startTcpCommunication() {
        Logger2.logVerbose("TCP_Connection: ConnectionManager.startCommunication()")

        // The encryption timer is restarted even when no configuration is available.
        startEncryptionTimer()
        cancelLocationJob()

        loadConnectionConfig()
            ?.let { config ->
                minReconnectDelay = config.reconnectionTimeout
                // These values take effect at the next CONNECT, when the retry loop reads them.
                maxReconnectDelay = config.maxReconnectionTimeout
                maxReconnects = config.maxRetryCount

                // The collector is launched before connect(); the replay cache holding CONNECT
                // lets it see the command even though it starts collecting later.
                startConnectionCommandsObserving(config.ipAddress)

                connect()
            } ?: run {
            // Without a configuration no connection is tried, and a FAST_LOGIN is requested
            // instead.
            scope.launch {
                loginEventFlow.emit(LoginType.FAST_LOGIN)
            }
        }
    }

    override fun onSocketConnected(socket: Socket) {
        startTcpProcessing(socket)
    }

    /**
     * Calling subscribeOnTcpEvents again without this first would leave duplicate collectors, each
     * acting on every event.
     */
    override fun startSession() {
        for (job in jobs) {
            job.cancel()
        }
        jobs.clear()
    }

    override fun subscribeOnTcpEvents() {
        jobs.add(
            scope.launch {
                // Each getRatings emission is taken as a successful login: it clears
                // authInProgress and moves the state to CONNECTED.
                remoteTcpDataProvider.getRatings().collect {
                    authInProgress = false
                    onLoginSuccessful()
                }
            },
        )

        jobs.add(
            scope.launch {
                // The emitted value is sent back as the nonce in submitFeedback, together with the
                // carrier, session token and user agent; a missing token is sent as an empty
                // string.
                remoteTcpDataProvider.getCityName().collect { details ->
                    authInProgress = true
                    try {
                        remoteTcpDataProvider.submitFeedback(
                            nonce = details,
                            carrier = getCarrierUseCase.execute(),
                            deviceId = appDataProvider.fetchSessionToken().orEmpty(),
                            userAgent = appDataProvider.getUserAgent(),
                        )
                    } catch (e: Exception) {
                        // A failed submit is only logged. authInProgress stays true, so later
                        // reconnect attempts keep the extra 5000 ms delay until a getRatings or
                        // getVehicleList emission arrives.
                        Logger2.logWarning(
                            "TCP_Connection: ConnectionManager observeAuthStart exception: ${e.message}",
                        )
                    }
                }
            },
        )

        jobs.add(
            scope.launch {
                remoteTcpDataProvider.getVehicleList().collect {
                    authInProgress = false
                    onSessionEvent(it)
                }
            },
        )
    }

    /**
     * Read-only view of connectedState, which isConnected writes.
     */
    override fun getConnectionStatus(): StateFlow<Boolean> {
        return connectedState.asStateFlow()
    }

    override fun getDisconnectReasons(): SharedFlow<SessionTerminationReason> {
        return loginResultFlow.asSharedFlow()
    }

    override fun getLoginEvents(): SharedFlow<LoginType> {
        return loginEventFlow.asSharedFlow()
    }

    override var isConnected: Boolean
        get() = connectedState.value
        set(value) {
            // Login success sets this to true; disconnect and reconnect set it to false.
            connectedState.value = value
        }

    private companion object
}
