/*
 * Holds a restriction record: a repeated list of RestrictionType values stored as raw numbers, an
 * integer reason, and two 64-bit values named from and to. The enum list is exposed through an
 * adapter view that turns each stored number into a RestrictionType when it is read. The protobuf
 * lite runtime fills instances through dynamicMethod, starting from the registered
 * DEFAULT_INSTANCE and a lazily created parser.
 */
package unnamed;

public final class RestrictionRecord extends
        com.google.protobuf.GeneratedMessageLite<RestrictionRecord, RestrictionRecord.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private RestrictionRecord() {
        // Starts with the library's empty int list, so getRestrictionTypesList works on a message
        // that has no entries.
        restrictionTypes_ = emptyIntList();
    }

    public static final int RESTRICTION_TYPES_FIELD_NUMBER = 1;
    /**
     * Stores raw enum numbers, so values unknown to RestrictionType survive parsing unchanged.
     */
    private com.google.protobuf.Internal.IntList restrictionTypes_;
    private static final com.google.protobuf.Internal.ListAdapter.Converter<java.lang.Integer, unnamed.RestrictionType> restrictionTypes_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<java.lang.Integer, unnamed.RestrictionType>() {
                @java.lang.Override
                public unnamed.RestrictionType convert(java.lang.Integer from) {
                    // Each stored number is mapped to its constant, and numbers with no constant
                    // become UNRECOGNIZED. For example, stored numbers [1, 99], with 99 undefined,
                    // read as [the constant for 1, UNRECOGNIZED].
                    unnamed.RestrictionType result = unnamed.RestrictionType.forNumber(from);
                    return result == null ? unnamed.RestrictionType.UNRECOGNIZED : result;
                }
            };

    /**
     * <code>repeated .unnamed.RestrictionType restriction_types = 1;</code>
     */
    public java.util.List<unnamed.RestrictionType> getRestrictionTypesList() {
        // Creates a new view on every call. Elements are converted each time they are read, not
        // copied, so the view tracks the underlying int list.
        return new com.google.protobuf.Internal.ListAdapter<java.lang.Integer, unnamed.RestrictionType>(
                restrictionTypes_,
                restrictionTypes_converter_);
    }


    public static final int RESTRICTION_REASON_FIELD_NUMBER = 2;
    /**
     * Stored as a plain int32 number, unlike restriction_types, which goes through enum
     * conversion.
     */
    private int restrictionReason_;

    /**
     * <code>int32 restriction_reason = 2;</code>
     *
     * @return The restrictionReason.
     */
    public int getRestrictionReason() {
        return restrictionReason_;
    }


    public static final int FROM_FIELD_NUMBER = 3;
    /**
     * from and to default to 0 when absent from the input, since int64 fields carry no presence
     * bit.
     */
    private long from_;

    /**
     * <code>int64 from = 3;</code>
     *
     * @return The from.
     */
    public long getFrom() {
        return from_;
    }


    public static final int TO_FIELD_NUMBER = 4;
    private long to_;

    /**
     * <code>int64 to = 4;</code>
     *
     * @return The to.
     */
    public long getTo() {
        return to_;
    }


    static unnamed.RestrictionRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new unnamed.RestrictionRecord();
            }
            case NEW_BUILDER: {
                return new unnamed.RestrictionRecord.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The order of these names is fixed: the runtime pairs them by position with the
                // layout string and finds each field by its name.
                java.lang.Object[] objects = new Object[]{"restrictionTypes_", "restrictionReason_", "from_", "to_"};
                java.lang.String info = "\0\4\0\0\1\4\4\0\1\0\1\54\2\4\3\2\4\2";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazily creates a single parser. The volatile read skips locking once one is set,
                // and the re-check under the class lock avoids creating two.
                com.google.protobuf.Parser<unnamed.RestrictionRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (unnamed.RestrictionRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<unnamed.RestrictionRecord>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Answers 1, meaning initialized, for every instance; the SET case does nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Any request kind without a case above ends here.
        throw new UnsupportedOperationException();
    }

    /**
     * Protobuf type {@code unnamed.RestrictionRecord}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    unnamed.RestrictionRecord, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            // A new builder starts from the shared default, so it holds an empty list and zeros.
            super(unnamed.RestrictionRecord.getDefaultInstance());
        }

    }

    private static final unnamed.RestrictionRecord DEFAULT_INSTANCE;

    static {
        RestrictionRecord defaultInstance = new RestrictionRecord();
        DEFAULT_INSTANCE = defaultInstance;
        // Makes the default instance available to the runtime by class; runs once, when the class
        // loads.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                unnamed.RestrictionRecord.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<unnamed.RestrictionRecord> PARSER;
}
