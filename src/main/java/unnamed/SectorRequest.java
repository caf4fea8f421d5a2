/*
 * Builds a sector request message for sending. newBuilder starts from DEFAULT_INSTANCE, and each
 * builder setter calls copyOnWrite before changing its working instance. The message's own setters
 * are private and reached only through the builder. The message holds a sector id, a
 * delivery-confirmation flag and a uid, and the builder shown offers no setter for the uid.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SectorRequest extends
        GeneratedMessageLite<SectorRequest, SectorRequest.SectorRequestBuilder> implements
        MessageLiteOrBuilder {
    /**
     * Starting both strings empty means fields that are never set still hold non-null strings.
     */
    private SectorRequest() {
        sectorId_ = "";
        uid_ = "";
    }
    public static final int SECTOR_ID_FIELD_NUMBER = 1;
    private String sectorId_;

    private void setSectorId(
            String value) {
        // Calling getClass() throws NullPointerException for a null value before the field is
        // touched, so sectorId_ never becomes null.
        value.getClass();

        sectorId_ = value;
    }
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    private boolean requireDeliveryConfirmation_;

    private void setRequireDeliveryConfirmation(boolean value) {
        requireDeliveryConfirmation_ = value;
    }
    public static final int UID_FIELD_NUMBER = 1002;
    private String uid_;

    /**
     * Each call returns a new builder whose working copy starts from the default instance.
     */
    public static SectorRequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,        Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SectorRequest();
            }
            case NEW_BUILDER: {
                return new SectorRequestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names must match the private fields; the runtime reads and writes them by
                // these names.
                Object[] objects = new Object[]{"sectorId_", "requireDeliveryConfirmation_", "uid_"};
                String info =
                        "\0\3\0\0\1\u03ea\3\0\0\0\1\u0208\147\7\u03ea\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked creation: the volatile read outside the lock, then the recheck
                // inside it, give one parser even under concurrent first calls.
                Parser<SectorRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SectorRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<SectorRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class SectorRequestBuilder extends
            GeneratedMessageLite.Builder<
                    SectorRequest, SectorRequestBuilder> implements
            MessageLiteOrBuilder {
        private SectorRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public SectorRequestBuilder setSectorId(
                String value) {
            // copyOnWrite before each change keeps a message already returned by build from seeing
            // later setter calls on this builder.
            copyOnWrite();
            instance.setSectorId(value);
            return this;
        }

        public SectorRequestBuilder setRequireDeliveryConfirmation(boolean value) {
            // Same copy-before-write order as setSectorId, for the same reason.
            copyOnWrite();
            instance.setRequireDeliveryConfirmation(value);
            return this;
        }
    }

    private static final SectorRequest DEFAULT_INSTANCE;
    static {
        // Registration happens before the assignment so the runtime can resolve the default by
        // class as soon as the class is loaded.
        SectorRequest defaultInstance = new SectorRequest();
        GeneratedMessageLite.registerDefaultInstance(
                SectorRequest.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }
    private static volatile Parser<SectorRequest> PARSER;
}
