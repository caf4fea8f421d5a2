/*
 * Protobuf lite message describing a route by duration in seconds (field 1), distance in meters
 * (field 2) and a distance source stored as a raw int (field 3). getDistanceSource converts that
 * stored int to a DistanceSource each time it is called. As in the other messages here,
 * GeneratedMessageLite uses the registered DEFAULT_INSTANCE and dynamicMethod for construction,
 * builders, schema and parsing.
 */
package unnamed;

public final class RouteEstimate extends com.google.protobuf.GeneratedMessageLite<RouteEstimate, RouteEstimate.RouteEstimateBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static volatile com.google.protobuf.Parser<RouteEstimate> PARSER;
    private int distanceInMeters_;
    /**
     * Kept as the raw number rather than as a DistanceSource, so no conversion happens until
     * getDistanceSource runs.
     */
    private int distanceSource_;
    private int durationInSeconds_;
    public static final int DURATION_IN_SECONDS_FIELD_NUMBER = 1;
    public static final int DISTANCE_IN_METERS_FIELD_NUMBER  = 2;
    public static final int DISTANCE_SOURCE_FIELD_NUMBER     = 3;
    private static final RouteEstimate DEFAULT_INSTANCE = new RouteEstimate();

    static { com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(RouteEstimate.class, DEFAULT_INSTANCE); }

    private RouteEstimate() {}

    static RouteEstimate defaultInstance() { return DEFAULT_INSTANCE; }

    public static RouteEstimate getDefaultInstance() { return DEFAULT_INSTANCE; }

    public int getDistanceInMeters() { return distanceInMeters_; }
    public int getDurationInSeconds() { return durationInSeconds_; }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke,
                               Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: return new RouteEstimate();
            case NEW_BUILDER: return new RouteEstimateBuilder();
            case BUILD_MESSAGE_INFO: {
                // The order follows field numbers 1, 2, 3 rather than declaration order, because
                // the runtime pairs names with info by position.
                Object[] objects = new Object[]{"durationInSeconds_", "distanceInMeters_", "distanceSource_"};
                String info =
                        "\0\3\0\0\1\3\3\0\0\0\1\4\2\4\3\14";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<RouteEstimate> parser = PARSER;
                // The volatile PARSER together with the locked second check keeps it to one parser
                // even when several threads ask at once.
                if (parser == null) {
                    synchronized (RouteEstimate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<RouteEstimate>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED: return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class RouteEstimateBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<RouteEstimate, RouteEstimateBuilder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        private RouteEstimateBuilder() {
            super(RouteEstimate.defaultInstance());
        }
    }

    public DistanceSource getDistanceSource() {
        // A null from forNumber is replaced by DistanceSource.UNRECOGNIZED, so this getter never
        // returns null and callers can switch on the result directly.
        DistanceSource result
                = DistanceSource.forNumber(distanceSource_);
        return result == null ? DistanceSource.UNRECOGNIZED : result;
    }
}
