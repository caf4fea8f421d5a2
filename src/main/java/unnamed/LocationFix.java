/*
 * Defines a protobuf-lite message with two float coordinates, a long positionedAt_ and an int
 * bearing_. Each builder setter first calls copyOnWrite so that the builder owns a private mutable
 * instance, then passes the value through a static apply helper to the message's private setter.
 * newBuilder starts from DEFAULT_INSTANCE through createBuilder, which the runtime answers with
 * the NEW_BUILDER case. The static block must set DEFAULT_INSTANCE before any of this runs.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LocationFix extends
        GeneratedMessageLite<
                LocationFix,
                LocationFix.Builder> implements MessageLiteOrBuilder {

    private static final LocationFix DEFAULT_INSTANCE;
    private static volatile Parser<LocationFix> PARSER;

    public static final int LATITUDE_FIELD_NUMBER = 1;
    public static final int LONGITUDE_FIELD_NUMBER = 2;
    public static final int POSITIONED_AT_FIELD_NUMBER = 3;
    public static final int BEARING_FIELD_NUMBER = 4;

    private float latitude_;
    private float longitude_;
    /**
     * Stored as 64 bits so that the full long range round-trips, while the other three fields are
     * 32 bits.
     */
    private long positionedAt_;
    private int bearing_;

    private LocationFix() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LocationFix();
            }
            case NEW_BUILDER: {
                return new LocationFix.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // These names are aligned by position with the info string, in the same order as
                // field numbers 1 to 4.
                Object[] objects = new Object[]{"latitude_", "longitude_", "positionedAt_", "bearing_"};
                String info = "\0\4\0\0\1\4\4\0\0\0\1\1\2\1\3\2\4\4";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation of one shared parser, where the volatile field
                // makes the published parser visible to other threads.
                Parser<LocationFix> parser = PARSER;
                if (parser == null) {
                    synchronized (LocationFix.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always returns 1, so the message always counts as initialized, and the SET case
                // has nothing to record.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    static LocationFix defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    LocationFix,
                    LocationFix.Builder> implements MessageLiteOrBuilder {

        public LocationFix.Builder setBearing(int value) {
            // copyOnWrite must come first, because without it the write could reach an instance
            // that an earlier build() already returned, or the shared default.
            copyOnWrite();
            // instance is the builder's working message, and the static helper forwards the value
            // to that message's private setter.
            applyBearing(instance, value);
            return this;
        }

        public LocationFix.Builder setLatitude(float value) {
            // Each setter returns this, so calls chain, for example
            // newBuilder().setLatitude(1.5f).setLongitude(2.5f), before build().
            copyOnWrite();
            applyLatitude(instance, value);
            return this;
        }

        public LocationFix.Builder setLongitude(float value) {
            copyOnWrite();
            applyLongitude(instance, value);
            return this;
        }

        public LocationFix.Builder setPositionedAt(long value) {
            copyOnWrite();
            applyPositionedAt(instance, value);
            return this;
        }

        private Builder() {
            super(defaultInstance());
        }

    }

    private void setBearing(
            int value) {
        // Assigns the value as given, with no range check, so negative values are stored too.
        bearing_ = value;
    }

    private void setLatitude(
            float value) {
        latitude_ = value;
    }

    private void setLongitude(
            float value) {
        longitude_ = value;
    }

    private void setPositionedAt(
            long value) {
        positionedAt_ = value;
    }

    /**
     * These static helpers only forward to the private setters, and the Builder calls them on its
     * instance after copyOnWrite.
     */
    static void applyBearing(LocationFix msg,
                             int value) {
        msg.setBearing(value);
    }

    static void applyLatitude(LocationFix msg,
                              float value) {
        msg.setLatitude(value);
    }

    static void applyLongitude(LocationFix msg,
                               float value) {
        msg.setLongitude(value);
    }

    static void applyPositionedAt(LocationFix msg,
                                  long value) {
        msg.setPositionedAt(value);
    }

    public static LocationFix.Builder newBuilder() {
        // createBuilder dispatches through dynamicMethod with NEW_BUILDER, so the new builder
        // starts from DEFAULT_INSTANCE until its first setter copies it.
        return DEFAULT_INSTANCE.createBuilder();
    }

    static {
        // Creates and registers the default at class load, which newBuilder, the Builder
        // constructor and the parser all depend on.
        LocationFix instance = new LocationFix();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(
                LocationFix.class, instance);
    }

    public static LocationFix getDefaultInstance() {
        // Returns the same object on every call, with all four fields at zero.
        return DEFAULT_INSTANCE;
    }

}
