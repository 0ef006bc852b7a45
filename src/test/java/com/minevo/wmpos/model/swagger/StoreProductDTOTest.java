/*
 * Parses a product with Gson and checks that present keys map onto fields (the key spelled
 * extenalCode included), that enum names resolve with their captions, that nested property lists
 * load, and that missing keys keep the constructor's defaults. It then checks what getAddProduct
 * copies: id and price carry over, the property list is shared, and exchangeScores stays null.
 */
package com.minevo.wmpos.model.swagger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;

import java.math.BigDecimal;

import org.junit.Test;

public class StoreProductDTOTest {

    @Test
    public void gsonKeepsDefaultsAndCopyKeepsSharedFields() {
        String json = "{\"id\":\"p1\",\"name\":\"苹果\",\"extenalCode\":\"E9\",\"saleUnit\":\"FIVE_HUNDRED_G\","
                + "\"style\":\"WEIGHT\",\"sellPrice\":3.50,"
                + "\"productProperties\":[{\"propertyName\":\"产地\",\"propertyValue\":\"烟台\"}]}";

        StoreProductDTO product = new Gson().fromJson(json, StoreProductDTO.class);

        assertEquals("E9", product.getExtenalCode());
        assertEquals(StoreProductDTO.SaleUnitEnum.FIVE_HUNDRED_G, product.getSaleUnit());
        // The enum name FIVE_HUNDRED_G carries the caption "500g" shown for that sale unit.
        assertEquals("500g", product.getSaleUnit().getCaption());
        assertEquals("烟台", product.getProductProperties().get(0).getPropertyValue());
        // keys missing from the JSON keep the constructor's defaults
        assertEquals(100, product.getDiscount());
        assertEquals("0", product.getTotalPrice());
        assertEquals(Integer.valueOf(1), product.getPermissionTempChangePrice());
        assertEquals(BigDecimal.ZERO, product.getBalance());
        assertEquals("", product.getTraceCode());

        StoreProductDTO copy = product.getAddProduct();

        assertEquals("p1", copy.getId());
        assertEquals(new BigDecimal("3.50"), copy.getSellPrice());
        // The copy holds the very same list instance, so a change to one product's properties
        // shows in the other.
        assertSame(product.getProductProperties(), copy.getProductProperties());
        assertNull(copy.getExchangeScores());
        // A sale unit name the enum lacks, such as "BOX", leaves the field null instead of failing
        // the parse.
        assertNull(new Gson().fromJson("{\"saleUnit\":\"BOX\"}", StoreProductDTO.class).getSaleUnit());
    }
}
