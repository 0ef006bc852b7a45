/*
 * Four plain constants with no data. Any code that stores ordinals depends on this order.
 */
package com.minevo.wmpos.model.bean;

/**
 * 秤传来的商品的计价单位：按千克、按 100 克或按件
 */
public enum SaleUnitEnum {
    KG, KG_C, ONE_HUNDRED_G, UNIT
}
