/*
 * Holds a protobuf-lite request with a sector id, a confirmation flag and a uid, and it can be
 * built in code. newBuilder gets a Builder from the default instance through dynamicMethod. The
 * Builder's setters call copyOnWrite and then route through static helpers to private setters on
 * the message. Parsing goes through the parser returned for GET_PARSER.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SectorRequest2 extends com.google.protobuf.GeneratedMessageLite<SectorRequest2, SectorRequest2.Builder> implements MessageLiteOrBuilder {
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int SECTOR_ID_FIELD_NUMBER = 1;
    public static final int UID_FIELD_NUMBER = 1002;
    private static final SectorRequest2 DEFAULT_INSTANCE = new SectorRequest2();
    private static volatile Parser<SectorRequest2> PARSER;
    private boolean requireDeliveryConfirmation_;
    private String sectorId_ = "";
    private String uid_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SectorRequest2, Builder> implements MessageLiteOrBuilder {
        public Builder setRequireDeliveryConfirmation(boolean value) {
            // Runs before each change so that a message already returned by build() is not altered
            // by later setter calls.
            copyOnWrite();
            SectorRequest2.setBuilderRequireDeliveryConfirmation(instance, value);
            return this;
        }

        public Builder setSectorId(String value) {
            copyOnWrite();
            // A null value makes setSectorId throw NullPointerException, after copyOnWrite has
            // already run.
            SectorRequest2.setBuilderSectorId(instance, value);
            return this;
        }

        private Builder() {
            super(SectorRequest2.defaultInstance());
        }
    }

    private SectorRequest2() {
    }

    private void setRequireDeliveryConfirmation(boolean value) {
        this.requireDeliveryConfirmation_ = value;
    }

    private void setSectorId(String value) {
        // Rejects null, because throwing a null reference raises NullPointerException. For
        // example, setSectorId(null) leaves sectorId_ at its old value and throws.
        if (value != null) {
            this.sectorId_ = value;
            return;
        }
        throw null;
    }

    /**
     * Forwards a Builder's call to the message's private setter.
     */
    static void setBuilderRequireDeliveryConfirmation(SectorRequest2 message, boolean value) {
        message.setRequireDeliveryConfirmation(value);
    }

    static void setBuilderSectorId(SectorRequest2 message, String value) {
        message.setSectorId(value);
    }

    static SectorRequest2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // createBuilder asks dynamicMethod for NEW_BUILDER, so each call returns a new Builder
        // starting from the default instance.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SectorRequest2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The names follow the order in the encoded string, so any field change must
                // update both.
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\u03ea\3\0\0\0\1\u0208\147\7\u03ea\u0208", new Object[]{"sectorId_", "requireDeliveryConfirmation_", "uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SectorRequest2> parser = PARSER;
                // Double-checked locking around the volatile PARSER keeps concurrent first calls
                // to a single parser.
                if (parser == null) {
                    synchronized (SectorRequest2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(SectorRequest2.class, DEFAULT_INSTANCE);
    }
}
