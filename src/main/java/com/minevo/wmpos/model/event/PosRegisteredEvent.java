package com.minevo.wmpos.model.event;

/**
 * 机头注册完成
 */
public class PosRegisteredEvent {
}
