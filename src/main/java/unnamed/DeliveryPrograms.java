/*
 * Defines a protobuf-lite message with two single nested messages, four repeated message lists, a
 * boolean flag and an identifier string. Getters expose the four lists, the flag and the string,
 * but not the two single messages. The runtime reaches the class through dynamicMethod, which
 * supplies new instances, a builder, a schema built from field names and element classes, and a
 * lazily created shared parser. The static block publishes DEFAULT_INSTANCE before any of these
 * run, and parseFrom decodes bytes against it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

public final class DeliveryPrograms extends
        GeneratedMessageLite<
                DeliveryPrograms,
                DeliveryPrograms.Builder> implements MessageLiteOrBuilder {

    private static final DeliveryPrograms DEFAULT_INSTANCE;
    private static volatile Parser<DeliveryPrograms> PARSER;

    /**
     * Tags 1 to 6 run in sequence, followed by 103 and 1002, and these values must stay fixed for
     * previously encoded data to land in the same fields.
     */
    public static final int ACTIVE_FIELD_NUMBER = 1;
    public static final int PLANNED_FIELD_NUMBER = 2;
    public static final int GUARANTEE_BONUSES_FIELD_NUMBER = 3;
    public static final int INDIVIDUAL_BONUSES_FIELD_NUMBER = 4;
    public static final int ACTIVE_PROGRAMS_FIELD_NUMBER = 5;
    public static final int PLANNED_PROGRAMS_FIELD_NUMBER = 6;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;

    public List<CommissionTier> getActivePrograms() {
        // Returns the internal list itself rather than a copy, and because it starts as the empty
        // protobuf list, the result is empty when the field is absent but never null.
        return activePrograms_;
    }

    public List<WalletProgram> getGuaranteeBonuses() {
        return guaranteeBonuses_;
    }

    public List<ProgramEnrollment> getIndividualBonuses() {
        return individualBonuses_;
    }

    public List<ProfitBudgetConfig> getPlannedPrograms() {
        return plannedPrograms_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public String getUid() {
        return uid_;
    }

    private int bitField0_;
    private CommissionTier active_;
    private ProfitBudgetConfig planned_;
    private boolean requireDeliveryConfirmation_;
    /**
     * Every repeated field starts as GeneratedMessageLite.emptyProtobufList(), so each of the four
     * list getters has a non-null value before any parsing.
     */
    private Internal.ProtobufList<WalletProgram> guaranteeBonuses_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<ProgramEnrollment> individualBonuses_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<CommissionTier> activePrograms_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<ProfitBudgetConfig> plannedPrograms_ = GeneratedMessageLite.emptyProtobufList();
    private String uid_ = "";

    private DeliveryPrograms() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeliveryPrograms();
            }
            case NEW_BUILDER: {
                return new DeliveryPrograms.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Each repeated message field name is followed by its element class, for example
                // guaranteeBonuses_ and then WalletProgram.class, so the runtime knows which type
                // to build for each entry. The single message fields active_ and planned_ have no
                // class entry. The array must stay aligned with the info string by position.
                Object[] objects = new Object[]{"active_", "planned_", "guaranteeBonuses_", WalletProgram.class, "individualBonuses_", ProgramEnrollment.class, "activePrograms_", CommissionTier.class, "plannedPrograms_", ProfitBudgetConfig.class, "requireDeliveryConfirmation_", "uid_"};
                String info = "\0\10\0\0\1\u03ea\10\0\4\0\1\11\2\11\3\33\4\33\5\33\6\33\147\7\u03ea\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation: the volatile field lets later callers skip the
                // lock, and the re-read inside the lock keeps to one parser if two threads race.
                Parser<DeliveryPrograms> parser = PARSER;
                if (parser == null) {
                    synchronized (DeliveryPrograms.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always returns 1, so the message always counts as initialized, and the SET case
                // ignores its argument.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Reached only for MethodToInvoke values that have no case above.
        throw new UnsupportedOperationException();
    }

    static DeliveryPrograms defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DeliveryPrograms,
                    DeliveryPrograms.Builder> implements MessageLiteOrBuilder {

        private Builder() {
            super(defaultInstance());
        }

    }

    public static DeliveryPrograms parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        // Malformed bytes raise InvalidProtocolBufferException, and an empty array yields empty
        // lists, false and an empty uid.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        // Creates and registers the shared default at class load, before Builder or the parser can
        // ask for it.
        DeliveryPrograms instance = new DeliveryPrograms();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(
                DeliveryPrograms.class, instance);
    }
}
