/*
 * Defines a protobuf-lite message of two float coordinates with getters only. Neither the message
 * nor its builder declares setters, so non-zero values come only from data the runtime decodes or
 * merges in. dynamicMethod answers the runtime's requests for instances, the builder, the schema
 * and a lazily built shared parser, all of which rely on DEFAULT_INSTANCE being set in the static
 * block.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GeoPoint extends
        GeneratedMessageLite<
                GeoPoint,
                GeoPoint.Builder> implements MessageLiteOrBuilder {

    private static final GeoPoint DEFAULT_INSTANCE;
    private static volatile Parser<GeoPoint> PARSER;

    public static final int LATITUDE_FIELD_NUMBER = 1;
    public static final int LONGITUDE_FIELD_NUMBER = 2;

    /**
     * Both fields default to 0.0f, which is also what the getters return when a coordinate is
     * absent from the input.
     */
    private float latitude_;
    private float longitude_;

    private GeoPoint() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GeoPoint();
            }
            case NEW_BUILDER: {
                return new GeoPoint.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The two names are paired by position with the info string, so swapping them
                // would swap latitude and longitude in decoded data.
                Object[] objects = new Object[]{"latitude_", "longitude_"};
                String info = "\0\2\0\0\1\2\2\0\0\0\1\1\2\1";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The volatile read avoids locking after the first call, and the second read under
                // the class lock keeps to a single parser if two threads race.
                Parser<GeoPoint> parser = PARSER;
                if (parser == null) {
                    synchronized (GeoPoint.class) {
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
                // Always reports the message as initialized, and the SET case below stores
                // nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Unknown MethodToInvoke values fail here.
        throw new UnsupportedOperationException();
    }

    static GeoPoint defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GeoPoint,
                    GeoPoint.Builder> implements MessageLiteOrBuilder {

        private Builder() {
            super(defaultInstance());
        }

    }

    public float getLatitude() {
        return latitude_;
    }

    public float getLongitude() {
        return longitude_;
    }

    static {
        // Must run before any builder or parser use, since both start from DEFAULT_INSTANCE.
        GeoPoint instance = new GeoPoint();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(
                GeoPoint.class, instance);
    }

    public static GeoPoint getDefaultInstance() {
        // Returns the same shared object on every call, with both coordinates at 0.0f.
        return DEFAULT_INSTANCE;
    }

}
