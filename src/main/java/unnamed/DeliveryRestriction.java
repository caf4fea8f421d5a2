/*
 * Describes a delivery restriction as a lite protocol buffer message. It holds a repeated list of
 * restriction types stored as raw ints, a reason code kept as an int, and two long values, from
 * and to. getRestrictionTypesList turns the stored ints into RestrictionType values through the
 * static converter, which maps numbers RestrictionType does not know to UNRECOGNIZED instead of
 * null. dynamicMethod serves the runtime's requests for instances, builders, the field layout and
 * a lazily built parser. All of these are keyed on the default instance created in the static
 * block.
 */
package unnamed;

import java.util.List;

public final class DeliveryRestriction extends com.google.protobuf.GeneratedMessageLite<DeliveryRestriction, DeliveryRestriction.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final DeliveryRestriction DEFAULT_INSTANCE;
    public static final int FROM_FIELD_NUMBER = 3;
    private static volatile com.google.protobuf.Parser<DeliveryRestriction> PARSER = null;
    public static final int RESTRICTION_REASON_FIELD_NUMBER = 2;
    public static final int RESTRICTION_TYPES_FIELD_NUMBER = 1;
    public static final int TO_FIELD_NUMBER = 4;
    /**
     * All instances share this converter; the static block assigns it after the default instance
     * is created.
     */
    private static final com.google.protobuf.Internal.ListAdapter.Converter<Integer, RestrictionType> converter;
    private long from_;
    /**
     * Returned as the raw number; no enum mapping is applied to it here.
     */
    private int restrictionReason_;
    /**
     * Starts as the library's shared empty int list, so a fresh message reports an empty list, not
     * null.
     */
    private com.google.protobuf.Internal.IntList restrictionTypes_ = com.google.protobuf.GeneratedMessageLite.emptyIntList();
    private long to_;

    private DeliveryRestriction() {
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DeliveryRestriction();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The names follow the layout's field order: the repeated types first, then the
                // reason, from and to.
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\1\0\1\54\2\4\3\2\4\2", new Object[]{"restrictionTypes_", "restrictionReason_", "from_", "to_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile read and the recheck under the lock ensure concurrent first callers
                // share one parser.
                com.google.protobuf.Parser<DeliveryRestriction> parser = PARSER;
                if (parser == null) {
                    synchronized (DeliveryRestriction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized, so no initialization check can fail.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static DeliveryRestriction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new DeliveryRestriction();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(DeliveryRestriction.class, DEFAULT_INSTANCE);
        // The converter needs no instance, so creating it after the default instance is harmless;
        // it is used only when a list is read.
        converter = new com.google.protobuf.Internal.ListAdapter.Converter<Integer, RestrictionType>() {
            @Override
            public RestrictionType convert(Integer from) {
                RestrictionType result = RestrictionType.forNumber(from);
                // For example, if the list stores a number for which forNumber returns null, that
                // element reads as UNRECOGNIZED, so callers never see a null element.
                return result == null ? RestrictionType.UNRECOGNIZED : result;
            }
        };
    }

    public long getFrom() {
        return this.from_;
    }

    public int getRestrictionReason() {
        return this.restrictionReason_;
    }

    public List<RestrictionType> getRestrictionTypesList() {
        // Builds a new adapter on each call; it converts elements as they are read rather than
        // copying the list.
        return new com.google.protobuf.Internal.ListAdapter<>(this.restrictionTypes_, converter);
    }

    public long getTo() {
        return this.to_;
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DeliveryRestriction, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            // The builder starts from the shared default instance and copies it before its first
            // change.
            super(DeliveryRestriction.getDefaultInstance());
        }
    }
}
