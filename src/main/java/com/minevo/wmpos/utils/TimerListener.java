/*
 * Single-method callback that the owner of a countdown calls when the time runs out.
 */
package com.minevo.wmpos.utils;

/**
 * 倒计时结束回调
 */
public interface TimerListener {
    void timeFinish();
}
