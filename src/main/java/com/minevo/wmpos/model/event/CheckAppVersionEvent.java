package com.minevo.wmpos.model.event;

/**
 * 请求检查应用版本
 */
public class CheckAppVersionEvent {
}
