package com.pelviza.module.Scale;

/**
 * Asked before each reconnect to set the port parameters again.
 */
public interface IScalePortInfo {
    void onUpdatePortParameters();
}
