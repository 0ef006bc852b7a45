/*
 * Reads weights from a scale over a serial port and sends it zero and tare commands. init chooses
 * the device path from the saved port index, opens the port through API, and installs a listener
 * that parses each 11-byte weight frame and passes a signed weight, a tare of 0 and a stability
 * flag to the given WeightListener. setZero and setTare encode a hex command with
 * scanInputAddCheckSum and write it to the open port. The static api handle is shared by every
 * method, so init must run before the others do anything.
 */
package com.minevo.wmpos.scale.aclasscale;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.scale.WeightListener;
import com.minevo.wmpos.scale.utils.ConfigReader;
import com.zentera.serialportapi.libweighingscale.API;

import java.io.IOException;

/**
 * 顶尖秤的工具
 */
public class AclasEDSScaleUtils {


    /**
     * Null until init runs or when the port fails to open; setZero, setTare and closePort skip
     * when it is null.
     */
    private static API api;

    /**
     * Each call creates a new API and replaces the static handle; the listener installed here
     * keeps the passed weightListener for as long as the port delivers frames.
     */
    public static void init(WeightListener weightListener) {
        api = new API();
        PosProjectSetting posProjectSetting = PreferencesManager.getInstance().getPosProjectSetting();
        String[] serialPorts = WMPOSApplication.getInstance().getResources().getStringArray(R.array.scale_ports);
        String serialPort;
        int scalePortPosition = posProjectSetting.getScalePortPosition();
        //如果配上了配置文件的serialPort
        if (scalePortPosition <= serialPorts.length - 1 && scalePortPosition >= 0) {
            serialPort = "/dev/" + serialPorts[scalePortPosition];
        } else {
            //默认使用4号
            serialPort = "/dev/ttyS4";
        }
        XLog.d("顶尖秤串口" + serialPort);
        int dev_baudrate = ConfigReader.readScaleBaudrateConfig(9600);
        API.ResponseListener responseListener = new API.ResponseListener() {

            //weight
            private final int bytesLength = 11;
            // Scratch buffer for the six weight digits at frame indices 3 to 8, reused by every
            // frame this listener receives.
            byte[] bytes = new byte[bytesLength - 5];

            /* 数据帧共11字节: [0]='W', [1]='S'稳定/'U'不稳定, [2]='+'/'-', [3..8]重量 */
            @Override
            public void onGetWeightInfo(byte[] weightInfo) {
                // Frames of any other length, or not starting with 'W', are dropped without
                // notice.
                if (weightInfo.length == bytesLength && weightInfo[0] == 0x57) {
                    // A status byte other than 'S' or 'U' leaves stable at true.
                    boolean stable = true;
                    boolean positiveNumber = true;
                    if (weightInfo[1] == 0x53) {//Stable
                        stable = true;
                    } else if (weightInfo[1] == 0x55) {//Unstable
                        stable = false;
                    }

                    if (weightInfo[2] == 0x2B) {//+
                        positiveNumber = true;
                    } else if (weightInfo[2] == 0x2D) {//-
                        positiveNumber = false;
                    }

                    // A frame whose sign byte is neither '+' nor '-' is ignored entirely; bytes 9
                    // and 10 of a frame are never read.
                    if (weightInfo[2] == 0x2B || weightInfo[2] == 0x2D) {
                        for (int i = 0; i < bytes.length; i++) {
                            bytes[i] = weightInfo[i + 3];
                        }
                        int i;
                        try {
                            // Six ASCII digits, e.g. "001250", give 1250. Anything unparseable is
                            // skipped.
                            i = Integer.parseInt(new String(bytes));
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        // For sign '-' and digits "001250" the listener receives -1250 with tare
                        // 0.
                        weightListener.weight(positiveNumber == false ? -i : i, 0, stable);
                    }
                }
            }

            //other cmd result
            @Override
            public void onGetCmdResult(byte[] cmdResult) {
            }
        };

        try {
            api.openPort(serialPort, dev_baudrate, responseListener);
        } catch (IOException e) {
            e.printStackTrace();
            // Dropping the handle after a failed open leaves the class with no port, as before
            // init.
            api = null;
        }
    }

    public static void closePort() {
        if (api != null) {
            api.closePort();
        }

    }

    /*****************************
     * * 复位
     *****************************/
    public static void setZero() {
        if (api != null) {
            try {
                // Only the first six bytes of the string are parsed and the checksum is
                // recomputed: 01 XOR 22 gives 0x23 as the seventh byte.
                api.sendCmd(scanInputAddCheckSum("01 22 00 00 00 00 23"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /*****************************
     * * 去皮
     *****************************/
    public static void setTare() {
        if (api != null) {
            try {
                api.sendCmd(scanInputAddCheckSum("01 23 00 00 00 00 22"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /*****************************
     * * scan string, covent to byte and add checksum
     *****************************/
    public static byte[] scanInputAddCheckSum(String s) {
        // Decodes up to six hex bytes from s, with spaces allowed between digits, and appends
        // their XOR as byte 7; lowercase digits pass through toUpperCase, and any other character
        // makes the method return null.
        int cmdLength = 6;
        byte[] byteBuffer = new byte[7];
        // resultBuff is the same array as byteBuffer, so byte 6 starts at 0 before the XOR loop.
        byte[] resultBuff = byteBuffer;

        String str = s.toUpperCase();

        boolean isDecodeError = false;
        boolean byteMode = true;
        byte decodeByte = 0;
        int highByte = 0;
        int validByteCounter = 0;
        for (int srcIdx = 0; srcIdx < str.length(); srcIdx++) {
            // Parsing stops once six bytes are decoded, so anything after them, even invalid
            // characters, is never checked; the trailing pair in the setZero and setTare strings
            // therefore has no effect.
            if (validByteCounter >= cmdLength || isDecodeError != false) {
                break;
            }

            int currentByte = str.charAt(srcIdx);
            if (!(('0' <= currentByte && currentByte <= '9') || ('A' <= currentByte && currentByte <= 'F') || currentByte == ' ')) {
                isDecodeError = true;
                break;
            }

            if (currentByte != ' ') {
                if (currentByte <= '9') {
                    currentByte -= '0';
                } else {
                    currentByte -= ('A' - 10);
                }
                // byteMode true means the next digit is a high nibble; e.g. '2' then '2' gives
                // 2*16+2 = 0x22.
                if (byteMode == true) {
                    highByte = currentByte;
                } else {
                    decodeByte = (byte) ((highByte * 16 + currentByte));
                    resultBuff[validByteCounter] = decodeByte;
                    validByteCounter++;
                }
                byteMode = !byteMode;
            }
        }
        if (isDecodeError) {
            return null;
        }
        if (validByteCounter < cmdLength) {
            // An odd digit count leaves a pending high nibble, stored with a low nibble of 0; e.g.
            // "01 2" ends with 0x20, then the rest up to six bytes is zero-filled.
            if (byteMode == false) {
                resultBuff[validByteCounter++] = (byte) (highByte * 16);
            }
            for (int i = 0; i < cmdLength - validByteCounter; i++, validByteCounter++) {
                resultBuff[validByteCounter] = 0;
            }
        }
        for (int i = 0; i < cmdLength; i++) {
            // XOR over bytes 0 to 5: for 01 23 00 00 00 00 this gives 0x22.
            resultBuff[6] ^= resultBuff[i];
        }
        return resultBuff;
    }
}
