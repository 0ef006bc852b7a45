/*
 * Plays a short 150 ms prompt tone on the notification stream.
 */
package com.minevo.wmpos.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * 操作提示音：play(0) 出标签提示音，其他编号为确认音
 */
public class StageVoiceUtil {

    public static Player getPlayer(Context context) {
        // The context is unused; each call returns a new Player with its own generator.
        return new Player();
    }

    public static class Player {
        private ToneGenerator toneGenerator;

        public void play(int stage) {
            try {
                if (toneGenerator == null) {
                    // The generator is created lazily on the first play and then reused. If
                    // creation throws, the field stays null and the next play tries again.
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
                }
                toneGenerator.startTone(stage == 0 ? ToneGenerator.TONE_PROP_BEEP : ToneGenerator.TONE_PROP_ACK, 150);
            } catch (RuntimeException e) {
                // 没有音频设备时不提示
            }
        }
    }
}
