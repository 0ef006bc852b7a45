package com.mt.retail.weighapi;

/**
 * What a screen using MtWeighApi hears from the weigh service.
 */
public interface IMtWeighView {
    void onWeightChanged(String newWeight);

    void onBaseInfoChanged(String newBaseInfo);

    void onSetTareFinished(String newBaseInfo);

    void onZeroFinished(int status);

    void onMtWeighServiceConnected();

    void onMtWeighServiceDisconnected();
}
