/*
 * Defines a protobuf-lite message pairing a regionId with a version, both ints, and exposes them
 * only through getters. The GeneratedMessageLite runtime reaches everything else through
 * dynamicMethod: new instances, builders started from DEFAULT_INSTANCE, the field schema and one
 * lazily built parser. The static block creates and registers the default instance, and both
 * default-instance accessors return it.
 */
package unnamed;

public  final class RegionVersion extends
        com.google.protobuf.GeneratedMessageLite<
                RegionVersion, RegionVersion.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder  {
    /**
     * Fields default to 0, so a default instance, or one parsed from empty input, reports regionId
     * 0 and version 0.
     */
    private RegionVersion() {
    }
    /**
     * regionId is field 1 here but field 2 in RegionSignal, so bytes written for one message
     * decode to different values if parsed as the other.
     */
    public static final int REGION_ID_FIELD_NUMBER = 1;
    private int regionId_;
    /**
     * @return The regionId.
     */
    public int getRegionId() {
        return regionId_;
    }

    public static final int VERSION_FIELD_NUMBER = 2;
    private int version_;
    /**
     * @return The version.
     */
    public int getVersion() {
        return version_;
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RegionVersion();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Name order decides the mapping: regionId_ takes the first entry in info and
                // version_ the second, so swapping the names would swap the values on decode.
                Object[] objects = new Object[]{"regionId_", "version_"};
                String info =
                        "\0\2\0\0\1\2\2\0\0\0\1\4\2\4";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RegionVersion> parser = PARSER;
                if (parser == null) {
                    synchronized (RegionVersion.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            // The answer is fixed at 1, so the SET case below has nothing to record and ignores
            // its arguments.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    RegionVersion, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder  {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final RegionVersion DEFAULT_INSTANCE;

    static {
        RegionVersion defaultInstance = new RegionVersion();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                RegionVersion.class, defaultInstance);
    }

    static RegionVersion getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static RegionVersion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RegionVersion> PARSER;
}
