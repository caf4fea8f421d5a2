/*
 * A protobuf lite message holding a single int region id, read through getRegionId. dynamicMethod
 * hands the runtime its layout, its default instance and a lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class RegionId extends
        com.google.protobuf.GeneratedMessageLite<
                RegionId, RegionId.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    /**
     * No field needs setup, because the int regionId_ already defaults to 0.
     */
    private RegionId() {
    }

    public static final int REGION_ID_FIELD_NUMBER = 1;
    private int regionId_;

    /**
     * Returns 0 when the field was never set, the same value as an explicit 0.
     */
    public int getRegionId() {
        return regionId_;
    }


    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RegionId();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // This is the only field name, and the encoded info string refers to it.
                Object[] objects = new Object[]{"regionId_"};
                String info =
                        "\0\1\0\0\1\1\1\0\0\0\1\4";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The volatile PARSER is read once outside the lock. Only when it is null is the
                // class locked and the check repeated, so a single parser is shared.
                com.google.protobuf.Parser<RegionId> parser = PARSER;
                if (parser == null) {
                    synchronized (RegionId.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports the message as initialized; nothing is memoized.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    static RegionId defaultInstance() {
        return DEFAULT_INSTANCE;
    }


    private static final RegionId DEFAULT_INSTANCE;

    private static volatile com.google.protobuf.Parser<RegionId> PARSER;

    static {
        // Registered by class with GeneratedMessageLite before DEFAULT_INSTANCE is assigned.
        RegionId defaultInstance = new RegionId();
        GeneratedMessageLite.registerDefaultInstance(
                RegionId.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    /**
     * Returns the same shared instance as defaultInstance().
     */
    public static RegionId getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<RegionId, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        // Construct using defaultInstance().
        private Builder() {
            super(defaultInstance());
        }

    }
}
