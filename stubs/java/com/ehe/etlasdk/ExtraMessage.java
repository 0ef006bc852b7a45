/*
 * Stand-in for the Aclas ETLA SDK's ExtraMessage (the SDK is not served): an extra text a scale
 * sends with its PLUs, by id.
 */
package com.ehe.etlasdk;

public class ExtraMessage {
    public int id;
    public String msg1;
}
