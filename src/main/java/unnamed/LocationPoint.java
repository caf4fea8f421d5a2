/*
 * Holds one location fix as a protobuf lite message: latitude and longitude floats, a long
 * timestamp, integer accuracy, altitude, speed and bearing, and a bearing source stored by its
 * enum number. Fields change only through the Builder, which calls copyOnWrite and then one of the
 * package-level *On helpers, which in turn call the private setters on the builder's instance. The
 * runtime reaches the class through dynamicMethod, which hands out new instances, builders, the
 * field layout, the shared default instance and a lazily created parser.
 */
package unnamed;

public final  class LocationPoint extends
        com.google.protobuf.GeneratedMessageLite<
              LocationPoint, LocationPoint.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private LocationPoint() {}

    public static final int LATITUDE_FIELD_NUMBER = 1;
    private float latitude_;

    private void setLatitude(float value) {
        latitude_ = value;
    }

    public static final int LONGITUDE_FIELD_NUMBER = 2;
    private float longitude_;

    private void setLongitude(float value) {
        longitude_ = value;
    }

    public static final int POSITIONED_AT_FIELD_NUMBER = 3;
    private long positionedAt_;

    private void setPositionedAt(long value) {
        positionedAt_ = value;
    }

    public static final int ACCURACY_FIELD_NUMBER = 4;
    private int accuracy_;

    private void setAccuracy(int value) {
        accuracy_ = value;
    }

    public static final int ALTITUDE_FIELD_NUMBER = 5;
    private int altitude_;

    private void setAltitude(int value) {
        altitude_ = value;
    }

    public static final int SPEED_FIELD_NUMBER = 6;
    private int speed_;

    private void setSpeed(int value) {
        speed_ = value;
    }

    public static final int BEARING_FIELD_NUMBER = 7;
    private int bearing_;

    private void setBearing(int value) {
        bearing_ = value;
    }

    public static final int BEARING_SOURCE_FIELD_NUMBER = 8;
    private int bearingSource_;

    /**
     * Only the enum's wire number is stored; a null value throws NullPointerException at
     * getNumber().
     */
    private void setBearingSource(BearingSourceDto value) {
        bearingSource_ = value.getNumber();
    }

    // Entry points through which the builder mutates its instance.
    static void setAccuracyOn(LocationPoint point, int value) {
        point.setAccuracy(value);
    }

    static void setAltitudeOn(LocationPoint point, int value) {
        point.setAltitude(value);
    }

    static void setBearingOn(LocationPoint point, int value) {
        point.setBearing(value);
    }

    static void setBearingSourceOn(LocationPoint point, BearingSourceDto value) {
        point.setBearingSource(value);
    }

    static void setLatitudeOn(LocationPoint point, float value) {
        point.setLatitude(value);
    }

    static void setLongitudeOn(LocationPoint point, float value) {
        point.setLongitude(value);
    }

    static void setPositionedAtOn(LocationPoint point, long value) {
        point.setPositionedAt(value);
    }

    static void setSpeedOn(LocationPoint point, int value) {
        point.setSpeed(value);
    }

    public static Builder newBuilder() {
        // createBuilder on the shared default instance returns the Builder made by the NEW_BUILDER
        // case of dynamicMethod, so the cast holds.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                  LocationPoint, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        // Construct using LocationPoint.newBuilder()
        private Builder() {
            // The builder starts out pointing at the shared default instance; the first setter's
            // copyOnWrite replaces it with a private copy.
            super(LocationPoint.getDefaultInstance());
        }

        public Builder setLatitude(float value) {
            // copyOnWrite must come before the write so that neither the default instance nor any
            // message already returned by build() is changed.
            copyOnWrite();
            LocationPoint.setLatitudeOn(instance, value);
            return this;
        }

        public Builder setLongitude(float value) {
            copyOnWrite();
            LocationPoint.setLongitudeOn(instance, value);
            return this;
        }

        public Builder setPositionedAt(long value) {
            copyOnWrite();
            LocationPoint.setPositionedAtOn(instance, value);
            return this;
        }

        public Builder setAccuracy(int value) {
            copyOnWrite();
            LocationPoint.setAccuracyOn(instance, value);
            return this;
        }

        public Builder setAltitude(int value) {
            copyOnWrite();
            LocationPoint.setAltitudeOn(instance, value);
            return this;
        }

        public Builder setSpeed(int value) {
            copyOnWrite();
            LocationPoint.setSpeedOn(instance, value);
            return this;
        }

        public Builder setBearing(int value) {
            copyOnWrite();
            LocationPoint.setBearingOn(instance, value);
            return this;
        }

        public Builder setBearingSource(BearingSourceDto value) {
            copyOnWrite();
            LocationPoint.setBearingSourceOn(instance, value);
            return this;
        }

    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LocationPoint();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names are matched to the layout in info by position, so their order must
                // follow the field order there; renaming a field without updating this array
                // breaks the lookup.
                java.lang.Object[] objects = new Object[]{"latitude_", "longitude_", "positionedAt_", "accuracy_", "altitude_", "speed_", "bearing_", "bearingSource_"};
                java.lang.String info = "\0\10\0\0\1\10\10\0\0\0\1\1\2\1\3\2\4\4\5\4\6\4\7\4\10\4";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock keeps two racing threads from each
                // installing a parser.
                com.google.protobuf.Parser<LocationPoint> parser = PARSER;
                if (parser == null) {
                    synchronized (LocationPoint.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LocationPoint>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports the message as always initialized, so the SET case below has nothing to
                // record.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Any MethodToInvoke not handled above ends here.
        throw new UnsupportedOperationException();
    }


    private static final LocationPoint DEFAULT_INSTANCE;

    static {
        LocationPoint defaultInstance = new LocationPoint();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering the default instance lets the runtime find it by class before any message of
        // this type is parsed or built.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                LocationPoint.class, defaultInstance);
    }

    static LocationPoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Written once under the class lock in GET_PARSER; volatile makes the finished parser visible
     * to other threads.
     */
    private static volatile com.google.protobuf.Parser<LocationPoint> PARSER;

}
