/*
 * Stand-in for the pelviza SDK's Cert (not served): Device constructs one when it loads; nothing
 * the app calls depends on what the vendor's class does, so this one does nothing.
 */
package com.pelviza.cert;

public class Cert {
    public Cert() {
    }
}
