/*
 * Reports a driver's place in a sector queue: the sector id, a queue status enum, the position,
 * the queue size, a uid and a delivery-confirmation flag. Bytes are turned into an instance by
 * parseFrom, which passes them to the protobuf lite runtime together with the static default
 * instance. The runtime also calls dynamicMethod to build instances and builders, to get the field
 * schema and to get a parser that is created on first use. The getters return plain values, except
 * that an unknown queue status reads as UNRECOGNIZED.
 */
package unnamed;

public final class DriverQueueInfo extends
        com.google.protobuf.GeneratedMessageLite<DriverQueueInfo, DriverQueueInfo.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  /**
   * Both string fields start empty, so getSectorId and getUid never return null.
   */
  private DriverQueueInfo() {
    sectorId_ = "";
    uid_ = "";
  }
  public static final int SECTOR_ID_FIELD_NUMBER = 1;
  private java.lang.String sectorId_;
  /**
   * Идентификатор сектора
   *
   * @return The sectorId.
   */
  public java.lang.String getSectorId() {
    return sectorId_;
  }

  public static final int DRIVER_QUEUE_STATUS_FIELD_NUMBER = 2;
  private int driverQueueStatus_;
  /**
   * Статус очереди
   *
   * @return The driverQueueStatus.
   */
  public DriverQueueStatus getDriverQueueStatus() {
    // A status number with no matching constant gives null from forNumber and is returned as
    // UNRECOGNIZED.
    DriverQueueStatus result = DriverQueueStatus.forNumber(driverQueueStatus_);
    return result == null ? DriverQueueStatus.UNRECOGNIZED : result;
  }

  public static final int POSITION_FIELD_NUMBER = 3;
  private int position_;
  /**
   * Позиция в очереди
   *
   * @return The position.
   */
  public int getPosition() {
    return position_;
  }

  public static final int QUEUE_SIZE_FIELD_NUMBER = 4;
  private int queueSize_;
  /**
   * Размер очереди
   *
   * @return The queueSize.
   */
  public int getQueueSize() {
    return queueSize_;
  }

  /**
   * Field numbers are wire tags and need not be consecutive. Here they are 1 to 4, then 103 and
   * 1002.
   */
  public static final int UID_FIELD_NUMBER = 1002;
  private java.lang.String uid_;
  /**
   * Уникальный идентификатор
   *
   * @return The uid.
   */
  public java.lang.String getUid() {
    return uid_;
  }

  public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
  private boolean requireDeliveryConfirmation_;
  /**
   * Признак, требуется ли подтверждение доставки
   *
   * @return The requireDeliveryConfirmation.
   */
  public boolean isRequireDeliveryConfirmation() {
    return requireDeliveryConfirmation_;
  }

  public static DriverQueueInfo parseFrom(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Parses the whole byte array with the default instance as the prototype. Malformed input
    // throws InvalidProtocolBufferException instead of returning a partial message.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        DriverQueueInfo, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      // Every builder starts from the shared default instance.
      super(DEFAULT_INSTANCE);
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DriverQueueInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Names follow ascending field number: 1, 2, 3, 4, 103, 1002. That is why
          // requireDeliveryConfirmation_ (103) comes before uid_ (1002), even though uid_ is
          // declared earlier. The info string's entries are paired with this order.
          Object[] objects = new Object[]{"sectorId_", "driverQueueStatus_", "position_", "queueSize_", "requireDeliveryConfirmation_", "uid_"};
          java.lang.String info = "\0\6\0\0\1\u03ea\6\0\0\0\1\u0208\2\14\3\4\4\4\147\7\u03ea\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The parser is created lazily under double-checked locking. The second null check inside
        // the lock keeps a parser that another thread has already stored.
        com.google.protobuf.Parser<DriverQueueInfo> parser = PARSER;
        if (parser == null) {
          synchronized (DriverQueueInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DriverQueueInfo>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Every instance is reported as initialized, so parseFrom never rejects a message for
      // missing fields.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final DriverQueueInfo DEFAULT_INSTANCE;
  static {
    // The default instance is created and registered with the runtime when the class loads.
    // parseFrom and the builders depend on it.
    DriverQueueInfo defaultInstance = new DriverQueueInfo();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      DriverQueueInfo.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<DriverQueueInfo> PARSER;
}
