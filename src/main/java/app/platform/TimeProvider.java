package app.platform;

import android.content.Context;
import java.util.Calendar;

/** Server-synchronised clock; the app binds {@link time.TimeProvider}. */
public interface TimeProvider {
    long getTimeMillis();

    /** Today's midnight. */
    Calendar getCalendar();

    /** Device timestamp shifted to the server clock. */
    long toServerTime(long timestamp);

    void init(Context context);

    default long getCurrentTimeMillis() { return getTimeMillis(); }

    default long currentTimeMillis() { return getTimeMillis(); }

    default long getCurrentTime() { return getTimeMillis(); }
}
