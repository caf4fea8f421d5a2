package app.platform;

import androidx.annotation.Nullable;
import driver.geo.Location2;
import kotlinx.coroutines.flow.Flow;

/** The driver's position; the app binds {@link app.bridge.LocationProvider}. */
public interface LocationSource {
    /** Every new position, GPS or manual. */
    Flow<Location2> getLocationFlow();

    /** The last position emitted on {@link #getLocationFlow}. */
    @Nullable Location2 getLastLocation();

    /** The last network-provider fix. */
    @Nullable Location2 getNetworkLocation();

    void start();

    void stop();

    void setUpdateInterval(long intervalMin, long intervalMax);

    default @Nullable Location2 getCurrentLocation() { return getLastLocation(); }

    default Flow<Location2> getLocationStateFlow() { return getLocationFlow(); }
}
