/*
 * Stand-in for the Aclas ETLA SDK's EtlaEventEnum (the SDK is not served): what an event handed to
 * the ETLASDK callback carries.
 */
package com.ehe.etlasdk;

public enum EtlaEventEnum {
    /** a PLU (PluType) */
    EVENT_PLU,
    /** an extra text (ExtraMessage) */
    EVENT_MESSAGE
}
