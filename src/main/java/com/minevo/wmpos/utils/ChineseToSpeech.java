package com.minevo.wmpos.utils;

import android.speech.tts.TextToSpeech;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.R;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;

import java.util.Locale;

/**
 * 中文语音播报（系统 TextToSpeech）。引擎就绪前的播报被丢弃；新的播报打断正在读的内容
 */
public class ChineseToSpeech {
    private TextToSpeech textToSpeech;
    private volatile boolean ready;

    public ChineseToSpeech() {
        textToSpeech = new TextToSpeech(Utils.getApp(), status -> {
            if (status != TextToSpeech.SUCCESS) {
                XLog.e("语音引擎初始化失败：" + status);
                return;
            }
            int result = textToSpeech.setLanguage(Locale.CHINA);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                XLog.e("语音引擎不支持中文");
            }
            ready = true;
        });
    }

    /**
     * 按设置播报一次销售：语音关闭时不播；播放内容 0 商品名称和总价，1 商品名称，2 自定义文字
     */
    public void speech(String name, String totalPrice) {
        PosProjectSetting setting = PreferencesManager.getInstance().getPosProjectSetting();
        if (!setting.getOpenTextToSpeech()) {
            return;
        }
        switch (setting.getTextToSpeech()) {
            case 1:
                speech(name);
                break;
            case 2:
                speech(setting.getTextToSpeechCustom());
                break;
            default:
                speech(Utils.getApp().getString(R.string.read_content, name, totalPrice));
        }
    }

    public void speech(String text) {
        if (textToSpeech == null || !ready || text == null) {
            return;
        }
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "wmpos");
    }

    public void destroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
            ready = false;
        }
    }
}
