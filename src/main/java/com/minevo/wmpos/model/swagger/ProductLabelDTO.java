package com.minevo.wmpos.model.swagger;

import java.io.Serializable;

/**
 * 商品标签
 */
public class ProductLabelDTO implements Serializable {
}
