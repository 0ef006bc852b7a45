package com.minevo.wmpos.model;

/**
 * 识别框。handDetect 的返回元素，调用方只按类型使用它。
 */
public class Box {
}
