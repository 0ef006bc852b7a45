package com.minevo.wmpos.model.swagger;

import java.io.Serializable;

/**
 * 图片识别的商品
 */
public class ImageIdentifyProductDTO implements Serializable {
}
