/*
 * Protobuf lite message carrying a nested RegionVersion as field 1, a boolean at field 103 and a
 * String uid at field 1002. The public parseFrom turns a byte array into an instance through
 * GeneratedMessageLite and throws InvalidProtocolBufferException when the bytes cannot be parsed.
 * The getters then read the parsed fields. dynamicMethod supplies instances, builders, the schema
 * and a lazily built parser, all from the registered DEFAULT_INSTANCE.
 */
package unnamed;

public final class RegionRequest extends com.google.protobuf.GeneratedMessageLite<RegionRequest, RegionRequest.RegionRequestBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static volatile com.google.protobuf.Parser<RegionRequest> PARSER;
    private int bitField0_;
    private RegionVersion region_;
    private boolean requireDeliveryConfirmation_;
    /**
     * Initialized to a non-null String, so getUid on a default instance returns a String rather
     * than null.
     */
    private String uid_ = "";
    public static final int REGION_FIELD_NUMBER = 1;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    /**
     * Field numbers are sparse (1, 103, 1002), and changing any of them changes how existing
     * encoded bytes are read.
     */
    public static final int UID_FIELD_NUMBER = 1002;
    private static final RegionRequest DEFAULT_INSTANCE = new RegionRequest();

    static { com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(RegionRequest.class, DEFAULT_INSTANCE); }

    private RegionRequest() {}

    static RegionRequest defaultInstance() { return DEFAULT_INSTANCE; }

    public static RegionRequest parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public RegionVersion getRegion() {
        RegionVersion m = region_;
        // An unset region_ reads as RegionVersion.getDefaultInstance(), so callers get a message
        // object instead of null.
        return (m == null) ? RegionVersion.getDefaultInstance() : m;
    }
    public boolean getRequireDeliveryConfirmation() { return requireDeliveryConfirmation_; }
    public String getUid() { return uid_; }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: return new RegionRequest();
            case NEW_BUILDER: return new RegionRequestBuilder();
            case BUILD_MESSAGE_INFO: {
                // The three names are paired by position with the info string, so their order here
                // follows field numbers 1, 103 and 1002.
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\u03ea\3\0\0\0\1\11\147\7\u03ea\u0208", new Object[]{"region_", "requireDeliveryConfirmation_", "uid_"});
            }
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<RegionRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (RegionRequest.class) {
                        parser = PARSER;
                        // The lock is taken only while PARSER is still null, and the inner check
                        // ensures that only one parser is stored.
                        if (parser == null) { parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<RegionRequest>(DEFAULT_INSTANCE); PARSER = parser; }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED: return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class RegionRequestBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<RegionRequest, RegionRequestBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private RegionRequestBuilder() { super(RegionRequest.defaultInstance()); }
    }
}
