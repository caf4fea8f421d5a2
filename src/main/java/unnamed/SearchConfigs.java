/*
 * Holds search settings: a repeated list of FilterSettings, one nested HomeSearchSettings, a
 * boolean flag and a uid string. The protobuf lite runtime creates and fills instances through
 * dynamicMethod, which provides the field layout, the shared DEFAULT_INSTANCE and a lazily created
 * parser. parseFrom reads bytes by delegating to the library with that default as the prototype.
 * The static block creates and registers the default before any of this is used.
 */
package unnamed;

public final class SearchConfigs extends
        com.google.protobuf.GeneratedMessageLite<SearchConfigs, SearchConfigs.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private SearchConfigs() {
        // Starts with the library's empty list and an empty uid, so neither getter returns null on
        // an empty message.
        configs_ = emptyProtobufList();
        uid_ = "";
    }

    private int bitField0_;
    public static final int CONFIGS_FIELD_NUMBER = 1;
    /**
     * Repeated field storage, filled by the runtime during parsing.
     */
    private com.google.protobuf.Internal.ProtobufList<unnamed.FilterSettings> configs_;

    /**
     * <code>repeated .unnamed.FilterSettings configs = 1;</code>
     */
    public java.util.List<unnamed.FilterSettings> getConfigsList() {
        // Returns the stored list itself rather than a copy, so callers see the message's own
        // data.
        return configs_;
    }


    public static final int FAST_SEARCH_FILTER_FIELD_NUMBER = 2;
    private unnamed.HomeSearchSettings fastSearchFilter_;

    /**
     * <code>.unnamed.HomeSearchSettings fast_search_filter = 2;</code>
     *
     * @return The fastSearchFilter.
     */
    public unnamed.HomeSearchSettings getFastSearchFilter() {
        // Falls back to the shared HomeSearchSettings default when the field was never set.
        return fastSearchFilter_ == null ? unnamed.HomeSearchSettings.getDefaultInstance() : fastSearchFilter_;
    }


    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    private boolean requireDeliveryConfirmation_;

    /**
     * <code>bool require_delivery_confirmation = 103;</code>
     *
     * @return The requireDeliveryConfirmation.
     */
    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }


    public static final int UID_FIELD_NUMBER = 1002;
    private java.lang.String uid_;

    /**
     * <code>string uid = 1002;</code>
     *
     * @return The uid.
     */
    public java.lang.String getUid() {
        return uid_;
    }


    static unnamed.SearchConfigs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new unnamed.SearchConfigs();
            }
            case NEW_BUILDER: {
                return new unnamed.SearchConfigs.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // FilterSettings.class follows configs_ because the runtime needs the element type
                // to create each entry of the repeated message field. The names must match the
                // declared fields and keep this order.
                java.lang.Object[] objects = new Object[]{"configs_", FilterSettings.class, "fastSearchFilter_", "requireDeliveryConfirmation_", "uid_"};
                java.lang.String info = "\0\4\0\0\1\u03ea\4\0\1\0\1\33\2\11\147\7\u03ea\u0208";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Creates one shared parser on first use. The volatile read lets later calls skip
                // the lock, and the re-check inside it stops two threads from each creating one.
                com.google.protobuf.Parser<unnamed.SearchConfigs> parser = PARSER;
                if (parser == null) {
                    synchronized (unnamed.SearchConfigs.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<unnamed.SearchConfigs>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports every instance as initialized; the SET case that follows does nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Any other request kind is unsupported.
        throw new UnsupportedOperationException();
    }

    /**
     * Protobuf type {@code unnamed.SearchConfigs}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    unnamed.SearchConfigs, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            // A new builder starts from the shared default: an empty list, no filter, false and an
            // empty uid.
            super(unnamed.SearchConfigs.getDefaultInstance());
        }

    }

    public static unnamed.SearchConfigs parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException when the bytes are not a valid encoding of this
        // message.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private static final unnamed.SearchConfigs DEFAULT_INSTANCE;

    static {
        SearchConfigs defaultInstance = new SearchConfigs();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets the runtime find the default by class; it runs once, when the class
        // loads.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                unnamed.SearchConfigs.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<unnamed.SearchConfigs> PARSER;
}
