/*
 * Stand-in for the Aclas ETLA SDK's PluUnit (the SDK is not served): the sale units a PLU can carry.
 */
package com.ehe.etlasdk;

public enum PluUnit {
    E_UNIT_50G, E_UNIT_G, E_UNIT_10G, E_UNIT_100G, E_UNIT_KG, E_UNIT_OZ, E_UNIT_LB, E_UNIT_500G, E_UNIT_PCS
}
