/*
 * Protobuf lite message with two float fields, latitude_ as field 1 and longitude_ as field 2,
 * read through getters that return 0.0 when unset. The static block registers the single
 * DEFAULT_INSTANCE with GeneratedMessageLite. The runtime then calls dynamicMethod to obtain new
 * instances, builders, the field schema and the parser. Both the constructor and the builder
 * constructor are private, so new objects come only from that dispatch or from parsing.
 */
package unnamed;

public final class GeoCoordinate extends com.google.protobuf.GeneratedMessageLite<GeoCoordinate, GeoCoordinate.GeoCoordinateBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static volatile com.google.protobuf.Parser<GeoCoordinate> PARSER;
    private float latitude_;
    private float longitude_;
    public static final int LATITUDE_FIELD_NUMBER  = 1;
    public static final int LONGITUDE_FIELD_NUMBER = 2;
    private static final GeoCoordinate DEFAULT_INSTANCE = new GeoCoordinate();

    public static GeoCoordinate getDefaultInstance() { return DEFAULT_INSTANCE; }

    static GeoCoordinate defaultInstance() { return DEFAULT_INSTANCE; }

    static { com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(GeoCoordinate.class, DEFAULT_INSTANCE); }

    private GeoCoordinate() {}

    public float getLatitude() { return latitude_; }
    public float getLongitude() { return longitude_; }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke,
                                Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: return new GeoCoordinate();
            case NEW_BUILDER: return new GeoCoordinateBuilder();
            case BUILD_MESSAGE_INFO: {
                // These names are matched by position to the entries described in info, so
                // reordering one without the other would bind wire fields to the wrong Java
                // fields.
                Object[] objects = new Object[]{"latitude_", "longitude_"};
                String info =
                        "\0\2\0\0\1\2\2\0\0\0\1\1\2\1";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<GeoCoordinate> parser = PARSER;
                // Double-checked locking: the volatile PARSER is read once into a local, and only
                // a null result takes the class lock and checks again, so concurrent first calls
                // still create just one parser.
                if (parser == null) {
                    synchronized (GeoCoordinate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<GeoCoordinate>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Always reports initialized, and the matching SET case stores nothing, so no cached
            // state is kept.
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED: return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class GeoCoordinateBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<GeoCoordinate, GeoCoordinateBuilder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        private GeoCoordinateBuilder() {
            super(GeoCoordinate.defaultInstance());
        }
    }
}
