/*
 * Defines an immutable protobuf-lite message with a repeated list of restriction records, a
 * blocking-reason sub-message, a delivery-confirmation flag and a uid. parseFrom decodes bytes
 * through the shared default instance, and the runtime drives creation and parsing through
 * dynamicMethod. The list is read by index together with getRestrictionsCount. getCourierBlocking
 * returns the reason type's default when that field is unset, so reading it never yields null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CourierRestrictions extends
        GeneratedMessageLite<CourierRestrictions, CourierRestrictions.Builder> implements
        MessageLiteOrBuilder {
    public static final int RESTRICTIONS_FIELD_NUMBER = 1;
    public static final int COURIER_BLOCKING_FIELD_NUMBER = 2;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    /**
     * Shared empty instance that the static block registers with the runtime.
     */
    private static final CourierRestrictions DEFAULT_INSTANCE;
    private static volatile Parser<CourierRestrictions> PARSER;
    /**
     * Presence bits for singular message fields; no accessor here reads them.
     */
    private int bitField0_;
    /**
     * Starts as the shared empty protobuf list, so a message without restrictions reports a count
     * of 0 instead of holding null.
     */
    private Internal.ProtobufList<RestrictionRecord> restrictions_ = GeneratedMessageLite.emptyProtobufList();
    private RejectReason courierBlocking_;
    private boolean requireDeliveryConfirmation_;
    /**
     * Strings default to the empty string, so getUid returns "" rather than null when uid was
     * absent.
     */
    private String uid_ = "";

    static {
        DEFAULT_INSTANCE = new CourierRestrictions();
        GeneratedMessageLite.registerDefaultInstance(CourierRestrictions.class, DEFAULT_INSTANCE);
    }

    private CourierRestrictions() {
    }

    static CourierRestrictions defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CourierRestrictions parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException on malformed input; an empty array yields an empty
        // list, a default blocking reason, false and "".
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public RejectReason getCourierBlocking() {
        RejectReason getCourierBlocking;
        RejectReason rejectReason = this.courierBlocking_;
        // A null field means no blocking reason was sent; the default instance stands in for it.
        if (rejectReason == null) {
            getCourierBlocking = RejectReason.getDefaultInstance();
        } else {
            getCourierBlocking = rejectReason;
        }
        return getCourierBlocking;
    }

    public boolean getRequireDeliveryConfirmation() {
        return this.requireDeliveryConfirmation_;
    }

    public RestrictionRecord getRestrictions(int index) {
        // Valid indexes run from 0 to getRestrictionsCount() - 1; any other index makes the list
        // throw.
        return this.restrictions_.get(index);
    }

    public int getRestrictionsCount() {
        // For example, a message parsed with three restriction entries returns 3, and indexes 0 to
        // 2 are valid for getRestrictions.
        return this.restrictions_.size();
    }

    public String getUid() {
        return this.uid_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new CourierRestrictions();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // RestrictionRecord.class follows restrictions_ in the array so the runtime knows
                // the element type of the repeated field. All entries must match the Java field
                // names.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\u03ea\4\0\1\0\1\33\2\11\147\7\u03ea\u0208", new Object[]{"restrictions_", RestrictionRecord.class, "courierBlocking_", "requireDeliveryConfirmation_", "uid_"});
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Constant 1, so this message is always treated as initialized.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case GET_PARSER: {
                Parser<CourierRestrictions> parser = PARSER;
                // Double-checked locking around the volatile PARSER field, so at most one parser
                // is published.
                if (parser == null) {
                    synchronized (CourierRestrictions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Unhandled request kinds end here with an exception.
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<CourierRestrictions, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            // The builder is seeded from the shared default instance.
            super(CourierRestrictions.defaultInstance());
        }
    }
}
