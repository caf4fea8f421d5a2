package settings

/** Named only by DriverApi's signatures; no caller reads its members. */
class StatusSettings
