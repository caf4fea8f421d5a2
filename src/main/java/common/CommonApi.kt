package common

/** Named only by DriverApi's signatures; no caller reads its members. */
interface CommonApi
