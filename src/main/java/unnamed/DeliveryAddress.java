/*
 * Holds one delivery route point: a numeric id, address text, a GeoPoint location, type and status
 * enums, a sector id, an entrance, a comment and a recipient contact. Callers read it through
 * getters that never return null. String fields start empty, message fields fall back to their
 * type's default instance, and enum fields turn unknown numbers into UNRECOGNIZED. The protobuf
 * lite runtime creates, parses and serializes instances through dynamicMethod, using a static
 * default instance and a parser that is created on first use.
 */
package unnamed;

public final class DeliveryAddress extends
        com.google.protobuf.GeneratedMessageLite<DeliveryAddress, DeliveryAddress.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  /**
   * Strings are set to empty rather than left null, so getAddress, getSectorId and getComment can
   * return the field as it is. The int fields, the enum numbers and the message fields keep Java's
   * zero or null defaults.
   */
  private DeliveryAddress() {
    address_ = "";
    sectorId_ = "";
    entrance_ = "";
    comment_ = "";
  }
  private int bitField0_;
  public static final int ID_FIELD_NUMBER = 1;
  private int id_;
  /**
   * <pre>
   * id точки маршрута
   * </pre>
   *
   * @return The id.
   */
  public int getId() {
    return id_;
  }

  public static final int ADDRESS_FIELD_NUMBER = 2;
  private java.lang.String address_;
  /**
   * <pre>
   * Строка адреса
   * </pre>
   *
   * @return The address.
   */
  public java.lang.String getAddress() {
    return address_;
  }

  public static final int LOCATION_FIELD_NUMBER = 3;
  private GeoPoint location_;
  /**
   * <pre>
   * Геоточка
   * </pre>
   *
   * @return The location.
   */
  public GeoPoint getLocation() {
    // A null location reads as GeoPoint's default instance, so this getter cannot tell an absent
    // location from one whose values are all default.
    return location_ == null ? GeoPoint.getDefaultInstance() : location_;
  }

  public static final int TYPE_FIELD_NUMBER = 4;
  private int type_;
  /**
   * <pre>
   * Тип точки
   * </pre>
   *
   * @return The type.
   */
  public DeliveryRoutePointTypeDto getType() {
    // forNumber gives null for a stored number that has no matching constant. That case becomes
    // UNRECOGNIZED, so the getter never returns null.
    DeliveryRoutePointTypeDto result = DeliveryRoutePointTypeDto.forNumber(type_);
    return result == null ? DeliveryRoutePointTypeDto.UNRECOGNIZED : result;
  }

  public static final int STATUS_FIELD_NUMBER = 5;
  private int status_;
  /**
   * <pre>
   * Статус точки
   * </pre>
   *
   * @return The status.
   */
  public DeliveryRoutePointStatus getStatus() {
    // Maps an unknown status number to UNRECOGNIZED in the same way as getType.
    DeliveryRoutePointStatus result = DeliveryRoutePointStatus.forNumber(status_);
    return result == null ? DeliveryRoutePointStatus.UNRECOGNIZED : result;
  }

  public static final int SECTOR_ID_FIELD_NUMBER = 6;
  private java.lang.String sectorId_;
  /**
   * <pre>
   * Сектор
   * </pre>
   *
   * @return The sectorId.
   */
  public java.lang.String getSectorId() {
    return sectorId_;
  }

  public static final int ENTRANCE_FIELD_NUMBER = 7;
  private java.lang.String entrance_;

  public static final int COMMENT_FIELD_NUMBER = 8;
  private java.lang.String comment_;
  /**
   * <pre>
   * Комментарий
   * </pre>
   *
   * @return The comment.
   */
  public java.lang.String getComment() {
    return comment_;
  }

  public static final int RECIPIENT_FIELD_NUMBER = 9;
  private CustomerContact recipient_;
  /**
   * <pre>
   * Получатель
   * </pre>
   *
   * @return The recipient.
   */
  public CustomerContact getRecipient() {
    // A recipient that was never set reads as CustomerContact's default instance instead of null.
    return recipient_ == null ? CustomerContact.getDefaultInstance() : recipient_;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        DeliveryAddress, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      // Every builder starts from the shared default instance, so a fresh builder holds only
      // default values.
      super(DEFAULT_INSTANCE);
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // The runtime requests each lifecycle operation through this switch. Any operation not handled
    // here falls through to the UnsupportedOperationException at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeliveryAddress();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Names are listed in ascending field-number order (1 to 9), the same order the runtime
          // pairs them with the info string's entries. Renaming a field or reordering this array
          // without changing the string would mismatch them.
          Object[] objects = new Object[]{"id_", "address_", "location_", "type_", "status_", "sectorId_", "entrance_", "comment_", "recipient_"};
          java.lang.String info = "\0\11\0\0\1\11\11\0\0\0\1\4\2\u0208\3\11\4\14\5\14\6\u0208\7\u0208\10\u0208\11\11";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER is read without a lock first. Only a thread
        // that sees null locks the class and checks again, so once a parser is stored it is never
        // replaced.
        com.google.protobuf.Parser<DeliveryAddress> parser = PARSER;
        if (parser == null) {
          synchronized (DeliveryAddress.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DeliveryAddress>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Every instance is reported as initialized, so no field check can make building or parsing
      // fail here.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      // There is no memoized flag to store, so this request does nothing.
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final DeliveryAddress DEFAULT_INSTANCE;
  static {
    // The default instance is created once when the class loads and is registered with the
    // runtime, so the runtime can look it up by class before any builder or parser uses it.
    DeliveryAddress defaultInstance = new DeliveryAddress();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      DeliveryAddress.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<DeliveryAddress> PARSER;
}
