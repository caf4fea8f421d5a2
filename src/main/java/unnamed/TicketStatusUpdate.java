/*
 * Immutable protobuf-lite message that reports a status change of a vehicle photo ticket, with a
 * ticket id, a vehicle id, a status kept as its raw wire number, a boolean flag and a uid.
 * parseFrom gives the bytes and DEFAULT_INSTANCE to the runtime, which calls dynamicMethod to make
 * a mutable instance, bind the objects array's field names to the schema and fetch a shared
 * parser. The status number is turned into an enum only when getStatus is called.
 */
package unnamed;

public final class TicketStatusUpdate
extends
    com.google.protobuf.GeneratedMessageLite<
        TicketStatusUpdate, TicketStatusUpdate.TicketStatusUpdateBuilder>
implements
    com.google.protobuf.MessageLiteOrBuilder {
  /**
   * All three strings start empty, so their getters never return null, even on the default
   * instance.
   */
  private TicketStatusUpdate() {
    ticketId_ = "";
    vehicleId_ = "";
    uid_ = "";
  }
  public static final int TICKET_ID_FIELD_NUMBER = 1;
  private String ticketId_;
  /**
   * <code>string ticket_id = 1;</code>
   * @return The ticketId.
   */
  public String getTicketId() {
    return ticketId_;
  }

  public static final int VEHICLE_ID_FIELD_NUMBER = 2;
  private String vehicleId_;
  /**
   * <code>string vehicle_id = 2;</code>
   * @return The vehicleId.
   */
  public String getVehicleId() {
    return vehicleId_;
  }

  public static final int STATUS_FIELD_NUMBER = 3;
  /**
   * Stored as the raw wire number so that values without a matching constant are kept as they are;
   * only getStatus maps them.
   */
  private int status_;
  /**
   * <code>VehiclePhotoTicketStatus status = 3;</code>
   * @return The status.
   */
  public VehiclePhotoTicketStatus getStatus() {
    // A stored number with no VehiclePhotoTicketStatus constant makes forNumber return null, which
    // this getter turns into UNRECOGNIZED. An unset field holds 0, and that is the number looked
    // up then.
    VehiclePhotoTicketStatus result = VehiclePhotoTicketStatus.forNumber(status_);
    return result == null ? VehiclePhotoTicketStatus.UNRECOGNIZED : result;
  }

  public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
  /**
   * Defaults to false when the field is absent, with no separate presence bit to show whether it
   * was sent.
   */
  private boolean requireDeliveryConfirmation_;
  /**
   * <code>bool require_delivery_confirmation = 103;</code>
   * @return The requireDeliveryConfirmation.
   */
  public boolean getRequireDeliveryConfirmation() {
    return requireDeliveryConfirmation_;
  }

  public static final int UID_FIELD_NUMBER = 1002;
  private String uid_;
  /**
   * <code>string uid = 1002;</code>
   * @return The uid.
   */
  public String getUid() {
    return uid_;
  }

  public static TicketStatusUpdate parseFrom(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Throws InvalidProtocolBufferException on bytes that fail to parse; empty input produces a
    // message with every field at its default.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static final class TicketStatusUpdateBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        TicketStatusUpdate, TicketStatusUpdateBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private TicketStatusUpdateBuilder() {
      // A new builder starts from the shared default instance.
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TicketStatusUpdate();
      }
      case NEW_BUILDER: {
        return new TicketStatusUpdateBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          // Every name must match a declared Java field, since the runtime binds fields by these
          // names when it builds the message info.
          Object[] objects = new Object[]{"ticketId_", "vehicleId_", "status_", "requireDeliveryConfirmation_", "uid_"};
          String info = "\0\5\0\0\1\u03ea\5\0\0\0\1\u0208\2\u0208\3\14\147\7\u03ea\u0208";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<TicketStatusUpdate> parser = PARSER;
        if (parser == null) {
          // Double-checked locking: the volatile field lets later calls skip the lock, and
          // re-reading it under the lock keeps a single parser when several threads race on the
          // first call.
          synchronized (TicketStatusUpdate.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<TicketStatusUpdate>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Returns 1 for every instance, so initialization checks always pass; the set case returns
      // null and stores nothing.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    // Any method kind not handled above ends here with an exception.
    throw new UnsupportedOperationException();
  }

  private static volatile com.google.protobuf.Parser<TicketStatusUpdate> PARSER;
  private static final TicketStatusUpdate DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TicketStatusUpdate();
    // Runs once at class load, so parseFrom, the builder and the parser all find DEFAULT_INSTANCE
    // ready.
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TicketStatusUpdate.class, DEFAULT_INSTANCE);
  }
  static TicketStatusUpdate defaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
