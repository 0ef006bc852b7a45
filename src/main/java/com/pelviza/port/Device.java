/*
 * Gives the whole process one weighing scale, two printers, indicator lights and a buzzer, all
 * held in static fields. openScale reads a ConfigInfo (from the SD card unless the caller passes
 * one) and builds the scale class for its scaleType. It then opens and verifies the scale and
 * starts a thread that feeds readings to the IScaleDataListener until closeScale clears the scale.
 * openPrinter1 and openPrinter2 build or reuse printer objects, and a paired label and receipt
 * type of one model can share a single object. Every print, feed, cut and buffer call first checks
 * that its printer is still enabled. setContext can switch getDeviceClass to a Device class from
 * another installed package, which invokeDeviceMethod then calls by reflection.
 */
package com.pelviza.port;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.pelviza.cert.Cert;
import com.pelviza.common.CommonFunctions;
import com.pelviza.common.Logger;
import com.pelviza.common.ScaleData;
import com.pelviza.module.Io.DioUtil;
import com.pelviza.module.Io.Rk32Gpio;
import com.pelviza.module.Printer.ILabelPrinter;
import com.pelviza.module.Printer.IPrinter;
import com.pelviza.module.Printer.RP23;
import com.pelviza.module.Printer.SII2800;
import com.pelviza.module.Printer.TopwayTps1303b;
import com.pelviza.module.Printer.TopwayTps1501A;
import com.pelviza.module.Printer.TopwayTps1601a;
import com.pelviza.module.Printer.TopwayTps1601d;
import com.pelviza.module.Printer.TopwayTps1602b;
import com.pelviza.module.Printer.TopwayTps1602c;
import com.pelviza.module.Printer.TopwayTps1602e;
import com.pelviza.module.Printer.TopwayTps1701A;
import com.pelviza.module.Printer.TopwayTps2101a;
import com.pelviza.module.Printer.WP832L;
import com.pelviza.module.Printer.WPT866;
import com.pelviza.module.Printer.Wsg347f2;
import com.pelviza.module.Scale.Ad2kScale;
import com.pelviza.module.Scale.Ad2kScaleUsb;
import com.pelviza.module.Scale.DI770CSScale;
import com.pelviza.module.Scale.DI770Scale;
import com.pelviza.module.Scale.DI772Scale;
import com.pelviza.module.Scale.DS983sc;
import com.pelviza.module.Scale.DS983scUsb;
import com.pelviza.module.Scale.IDeviceEventListener;
import com.pelviza.module.Scale.IScale;
import com.pelviza.module.Scale.IScalePortInfo;
import com.pelviza.module.Scale.Rm6100Scale;
import com.pelviza.module.Scale.SM880Scale;
import com.pelviza.module.Scale.SocketTestScale;
import com.pelviza.module.mainboard.MainBoard;
import com.pelviza.module.mainboard.Rk31;

import dalvik.system.PathClassLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so there is one scale, one printer1 and one printer2 for each class
 * loader that loads this class, and every caller in that loader shares them.
 */
public class Device {
    private static Logger logger = new Logger(Device.class.getCanonicalName());
    private static int VERSION = 33;//0x21;

    /**
     * Returns Device.class until setContext loads a class through another loader;
     * invokeDeviceMethod calls static methods on whatever this returns.
     */
    public static Class getDeviceClass() {
        return deviceClass;
    }

    /**
     * Fills the label/receipt pairing that openPrinter1 and openPrinter2 consult. Each pair is
     * entered in both directions so either slot can find its partner, whichever side opens first.
     * Only the first call builds the map, and only three models are paired; the other
     * label/receipt constants are never shared.
     */
    public static void init() {
        if (printerCouple == null) {
            printerCouple = new HashMap<>();
            printerCouple.put(PRINTER_TYPE_TPS1602B_LABEL, PRINTER_TYPE_TPS1602B_RECEIPT);
            printerCouple.put(PRINTER_TYPE_TPS1602B_RECEIPT, PRINTER_TYPE_TPS1602B_LABEL);
            printerCouple.put(PRINTER_TYPE_TPS1601D_LABEL, PRINTER_TYPE_TPS1601D_RECEIPT);
            printerCouple.put(PRINTER_TYPE_TPS1601D_RECEIPT, PRINTER_TYPE_TPS1601D_LABEL);
            printerCouple.put(PRINTER_TYPE_TPS1602E_LABEL, PRINTER_TYPE_TPS1602E_RECEIPT);
            printerCouple.put(PRINTER_TYPE_TPS1602E_RECEIPT, PRINTER_TYPE_TPS1602E_LABEL);
        }
    }

    private static Class deviceClass = Device.class;
    private static Class scaleDataClass = ScaleData.class;
    /**
     * Needed by the USB scale and printer classes and by DioUtil; enableLight returns false and
     * getLightFlag returns -1 while it is null.
     */
    private static Context mContext = null;
    /**
     * Height in pixels above which the AddBitmapToBuffer methods print the buffer before
     * appending; 500 unless setPrintingBufferSize changes it.
     */
    private static int printingBufferSize = 500;
    private static boolean mIgnorePrinterPeelSensor = false;

    public static Class getScaleDataClass() {
        return scaleDataClass;
    }

    /**
     * Sets only the context and leaves deviceClass and scaleDataClass as they are, unlike
     * setContext.
     */
    public static void setDeviceContext(Context appCtx) {
        mContext = appCtx;
    }
    public static void setPrintingBufferSize(int size) {
        printingBufferSize = size;
    }




    /**
     * Prefers the classes inside the installed "com.pelviza.scaledroid" package; if that package is
     * missing, getApplicationInfo throws and the previous classes and context stay in place. The
     * loader's parent is the system class loader, so the loaded Device is a separate class with
     * its own static state, not this class.
     */
    public static void setContext(Context context)
    {
        // A null context resets to the local classes. The package lookup below then fails on the
        // null reference and the catch prints it, so this reset is what remains.
        if (context == null) {
            deviceClass = Device.class;
            scaleDataClass = ScaleData.class;
            mContext = null;
        }


        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.pelviza.scaledroid", 0);
            ApplicationInfo localInfo = context.getApplicationInfo();
            String codePath;
            String nativeLibPath;
            PathClassLoader loader;
            if (info != null && !info.packageName.equals(localInfo.packageName)) { // defer to the other installed package
                codePath = info.sourceDir;
                nativeLibPath = info.nativeLibraryDir;
                loader = new PathClassLoader(codePath, nativeLibPath, ClassLoader.getSystemClassLoader());
            } else { // use local Device class
                codePath = localInfo.sourceDir;
                nativeLibPath = localInfo.nativeLibraryDir;
                loader = new PathClassLoader(codePath, nativeLibPath, ClassLoader.getSystemClassLoader());
            }
            logger.debug("Using " + codePath + " to control acme device");
            logger.debug("native library directory: " + nativeLibPath);
            // Both classes come from the same loader, so ScaleData objects made by the loaded
            // Device are instances of scaleDataClass.
            Class device = loader.loadClass("com.pelviza.port.Device");
            Class scaleData = loader.loadClass("com.pelviza.common.ScaleData");
            // The fields change only after both loads succeed; a ClassNotFoundException or a
            // missing package leaves the previous class, data class and context in place.
            deviceClass = device;
            scaleDataClass = scaleData;
            mContext = context;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload that takes the parameter types from the runtime classes of the arguments.
     */
    private static Object invokeMethod(Class clazz, Object object, String name, Object[] args)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return invokeMethod(clazz, object, name, args, null);
    }

    /**
     * Uses getDeclaredMethod, so only methods declared directly on clazz are found, not inherited
     * ones. object is null when the method is static, as in invokeDeviceMethod.
     */
    private static Object invokeMethod(Class clazz, Object object, String name, Object[] args, Class[] types)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Object value = null;
        // automatically determine argument types according to method arguments
        if (types == null) {
            // Each argument contributes its runtime class. A boxed Integer therefore matches only
            // an Integer parameter, not int, and no argument may be null. Pass types explicitly in
            // those cases. Null args looks up a method with no parameters.
            List<Class<?>> tempList = new ArrayList<>();
            if (args != null) {
                for (Object arg : args) {
                    tempList.add(arg.getClass());
                }
            }
            types = new Class<?>[tempList.size()];
            tempList.toArray(types);
            Method method = clazz.getDeclaredMethod(name, types);
            value = method.invoke(object, args);
        } else {
            // user must define types
            Method method = clazz.getDeclaredMethod(name, types);
            value = method.invoke(object, args);
        }
        return value;
    }

    /**
     * Calls a static method of the class setContext chose. When that class comes from the other
     * package, the call works on that class's own static scale and printers, not on the fields
     * here.
     */
    public static Object invokeDeviceMethod(String name, Object[] args, Class[] types)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Class clazz = deviceClass;
        if (clazz == null) return null;
        return invokeMethod(clazz, null, name, args, types);
    }




    /**
     * The scale is available only while its own getDeviceEnabled reports true. The tare, zero and
     * data methods below return false or null otherwise, without calling the scale.
     */
    public static boolean getScaleAvailable() {
        return (scale != null && scale.getDeviceEnabled());
    }


    public static IScale getScale(){
        return scale;
    }


    /**
     * Builds a fresh reading with weight "0" and stabilizeFg 1; it does not touch or depend on any
     * open scale.
     */
    public static ScaleData getEmptyScaleData()
    {
        ScaleData sd = new ScaleData();
        sd.weight_g = "0";
        sd.stabilizeFg = 1;
        return sd;
    }

    public static void closeScale() //这里需要用 try cath
    {
        if (scale != null)
        {
            // scale is cleared before the join so the data thread's while (scale != null) loop
            // stops at its next check. The join waits at most 600 ms; the thread reference is
            // dropped whether or not the thread has ended by then.
            scale.close();
            scale = null;
            try {
                if (gScaleDataThread != null) {
                    gScaleDataThread.join(600);
                }
                logger.debug("Scale Data Thread Exit");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            gScaleDataThread = null;
        }
    }


    /**
     * Returns null when no scale is open; the data thread passes that null straight to the
     * listener.
     */
    public static ScaleData getScaleData()
    {
        if (getScaleAvailable())
            return scale.getScaleData();
        else
            return null;
    }

    /**
     * The scale's tare and zero methods report 0 for success. The && skips the scale call entirely
     * when no scale is available.
     */
    public static boolean oneTouchTare()
    {
        return (getScaleAvailable() && scale.oneTouchTare() == 0);
    }

    public static boolean digitalTare(BigDecimal tareValue)
    {
        return (getScaleAvailable() && scale.digitalTare(tareValue) == 0);
    }

    public static boolean presetTare(BigDecimal preTareValue)
    {
        return (getScaleAvailable() && scale.presetTare(preTareValue) == 0);
    }

    public static boolean zeroReset()
    {
        if (!getScaleAvailable())
            return false;

        return (scale.zeroReset() == 0);
    }

    public static boolean initZeroReset() {
        if (!getScaleAvailable())
            return false;

        return (scale.initZeroReset() == 0);
    }

    /**
     * The one current scale. openScale, closeScale and the data thread all read and replace this
     * field, so a new open also ends the old thread.
     */
    private static IScale scale = null;

    /**
     * Values of ConfigInfo.scaleType. SCALE_TYPE_SWR builds the same Ad2kScale class as
     * SCALE_TYPE_AD2000 and differs only in the port setup in getConfiguration. Any value not
     * listed leaves no scale and fails the open.
     */
    private static int SCALE_TYPE_NONE = 0;
    private static int SCALE_TYPE_AD2000 = 1;
    private static int SCALE_TYPE_DI770 = 2;
    private static int SCALE_TYPE_SWR = 3;
    private static int SCALE_TYPE_SWR_USB = 4;
    private static int SCALE_TYPE_DI772 = 5;
    private static int SCALE_TYPE_DI770CS = 6;
    private static int SCALE_TYPE_RM6100 = 7;
    private static int SCALE_TYPE_SM880 = 8;
    private static int SCALE_TYPE_SOCKETSCALE = 9;
    private static int SCALE_TYPE_DS983 = 10;
    private static int SCALE_TYPE_DS983_USB = 11;

    /**
     * Values returned by getScaleOpenStatus. Each failing attempt records its own reason, and the
     * reason from the last attempt is the one left after openScale returns null.
     */
    private static int SCALE_OPEN_OK = 0;
    private static int SCALE_OPEN_UNKNOWN = 1;
    private static int SCALE_OPEN_ERROR_SCALETYPE = 2;
    private static int SCALE_OPEN_ERROR_STARTSCALE = 3;
    private static int SCALE_OPEN_ERROR_OPENFAILED = 4;
    private static int SCALE_OPEN_ERROR_SETMODE = 5;
    private static int SCALE_OPEN_ERROR_CHECKSUM = 6;
    private static int SCALE_OPEN_ERROR_INITZERO = 7;
    private static int SCALE_OPEN_WARN_WEIGHTISNOTZERO = 8;
    private static int SCALE_OPEN_TIMEOUT = 9;

    private static int lastOpenScaleStatus = SCALE_OPEN_UNKNOWN;


    /**
     * Works together with bit 2 of the open mode. The zero reset after setting the mode runs only
     * when this is true and bit 2 is clear.
     */
    private static boolean bInitZeroReset = true;
    /**
     * This counts attempts, not retries. A value of zero or less makes openScale return null at
     * once, with the status left at unknown.
     */
    private static int iScaleOpenTryCount = 3;
    /**
     * Sleep in milliseconds between listener calls. The default of 50 gives at most about 20
     * readings a second, fewer when the listener is slow.
     */
    private static int gScaleDataInterval = 50;
    private static IScaleDataListener gScaleDataListener;
    private static IDeviceEventListener gScaleEventListener;
    static Thread gScaleDataThread = null;

    public static int getScaleOpenStatus()
    {
        return lastOpenScaleStatus;
    }

    public static void setInitZeroReset(boolean init)
    {
        bInitZeroReset = init;
    }

    public static void setScaleEventListener(IDeviceEventListener listener) {
        gScaleEventListener = listener;
    }

    public static void setScaleDataListener(IScaleDataListener listener) {
        gScaleDataListener = listener;
    }

    public static void setScaleDataInterval(int interval) {
        gScaleDataInterval = interval;
    }

    public static void setScaleOpenTryCount(int tryCount) {
        iScaleOpenTryCount = tryCount;
    }

    /**
     * Applies the port settings from config to the current static scale. It runs at open and again
     * from the reconnect callback. Speed is 38400 for SCALE_TYPE_SM880 and 19200 for every other
     * type. An empty portName gives "/dev/ttyS" plus port (port 1 gives /dev/ttyS1); otherwise the
     * path is "/dev/" plus the name.
     */
    private static void getConfiguration(ConfigInfo config) {
        int speed = (config.scaleType == SCALE_TYPE_SM880) ? 38400 : 19200;

        // serial parameters: 8 data bits, 1 stop bit, parity 2 (0 for DS983 over USB)
        if (config.scalePortName.equals("")) {
            logger.debug("open scale port: /dev/ttyS" + config.scalePort);
            scale.setSerialPortParams("/dev/ttyS" + config.scalePort, speed, 8, 1, 2);
        } else {
            logger.debug("open scale port: /dev/" + config.scalePortName);
            scale.setSerialPortParams("/dev/"+config.scalePortName, speed, 8, 1, 2);
        }

        // These types override the path set above. SWR keeps the serial parameters but also gets a
        // port name. The two USB types set a fixed port name instead of a device path, and the
        // SCALE_TYPE_DS983_USB one uses parity 0.
        if (config.scaleType == SCALE_TYPE_SWR) {
            scale.setPortName("CP210");
        } else if (config.scaleType == SCALE_TYPE_SWR_USB) {
            scale.setSerialPortParams("CP210", speed, 8, 1, 2);
        } else if (config.scaleType == SCALE_TYPE_DS983_USB){
            scale.setSerialPortParams("CP210", speed, 8, 1, 0);
        }
    }

    public static IScale openScale() {
        return Device.openScale(0);
    }

    /**
     * true maps to mode 1, which only logs checksum and mode failures and never runs the zero
     * reset.
     */
    public static IScale openScale(Boolean byPassVerificationAndMode) {
        return Device.openScale(byPassVerificationAndMode ? 0x01 : 0);
    }

    /**
     * Rereads the configuration from the SD card on every call, even when a scale is already open
     * and will simply be returned.
     */
    public static IScale openScale(int bitOpenMode) {

        //Read config first

        ConfigInfo config = ConfigInfoReader.readConfigFromSdCard();

        return openScale(bitOpenMode, config);
    }

    /**
     * Bits 0-1 of bitOpenMode pick the verification. Mode 2 checks the checksum, sets
     * normal-and-internal mode and may zero. Mode 1 checks and sets internal count mode but only
     * logs failures. Modes 0 and 3 check, set normal mode and may zero. Bit 2 asks for a weight
     * check after opening and turns off the zero reset.
     */
    public static IScale openScale(int bitOpenMode, ConfigInfo config) {
        // The status is reset first, so a scale that is already open is returned with status
        // unknown rather than OK.
        lastOpenScaleStatus = SCALE_OPEN_UNKNOWN;
        logger.debug("openScale");
        if (getScaleAvailable()) {
            return scale;
        } else {
            logger.debug("openScale, opening scale");

            int tryCount = iScaleOpenTryCount;
            boolean first = true;

            // Each failing step sets lastOpenScaleStatus and continues the loop. With the default
            // 3, a lasting failure costs three attempts with a 50 ms pause before each attempt
            // after the first, then returns null with the last reason.
            while (tryCount-- > 0) {
                if (!first)
                {
                    logger.error("openScale, retry " + (iScaleOpenTryCount - tryCount));
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }


                first = false;
                // Type none fails every attempt the same way and still pauses between attempts.
                if (config.scaleType == SCALE_TYPE_NONE) {
                    lastOpenScaleStatus = SCALE_OPEN_ERROR_SCALETYPE;
                    continue;
                } else {
                    // Any previous instance is closed and its data thread stopped before a new one
                    // is built. An unknown type therefore leaves scale null, which the check below
                    // reports as open failed.
                    Device.closeScale();
                    boolean warnWeightNotZero = ((bitOpenMode & 0x04) != 0);
                    boolean resetZero = bInitZeroReset && !warnWeightNotZero;

                    logger.debug("openScale, Scale Type: " + config.scaleType);
                    if (config.scaleType == SCALE_TYPE_AD2000) {
                        scale = new Ad2kScale();
                    } else if (config.scaleType == SCALE_TYPE_DI770) {
                        scale = new DI770Scale();
                    } else if (config.scaleType == SCALE_TYPE_SWR) {
                        scale = new Ad2kScale();
                    } else if (config.scaleType == SCALE_TYPE_SWR_USB) { //USB CP210
                        scale = new Ad2kScaleUsb(mContext);
                    } else if (config.scaleType == SCALE_TYPE_DI772) {
                        scale = new DI772Scale();
                    } else if (config.scaleType == SCALE_TYPE_DI770CS) {
                        scale = new DI770CSScale();
                    } else if (config.scaleType == SCALE_TYPE_RM6100) {
                        scale = new Rm6100Scale();
                    } else if (config.scaleType == SCALE_TYPE_SM880) {
                        scale = new SM880Scale();
                    } else if (config.scaleType == SCALE_TYPE_SOCKETSCALE) {
                        scale = new SocketTestScale();
                    } else if (config.scaleType == SCALE_TYPE_DS983) {
                        scale = new DS983sc();
                    } else if (config.scaleType == SCALE_TYPE_DS983_USB) { //USB CP210
                        scale = new DS983scUsb(mContext);
                    }

                    if (scale != null) {
                        scale.setDeviceEventListener(gScaleEventListener);
                        // The scale calls this back when it needs port parameters again. It
                        // rereads the SD card file and reapplies it to the current scale, so
                        // changes in the file take effect without another openScale.
                        scale.setScalePortInfoUpdating(new IScalePortInfo() {
                            @Override
                            public void onUpdatePortParameters() {
                                logger.error("Reconnecting, READ CONFIGURATION AGAIN...");
                                ConfigInfo config = ConfigInfoReader.readConfigFromSdCard();
                                getConfiguration(config);
                            }
                        });
                        // The port parameters are set before open() so the port opens with them.
                        getConfiguration(config);
                    }

                    if (scale != null)
                        scale.open();

                    if (scale == null || !scale.getDeviceEnabled()) {
                        lastOpenScaleStatus = SCALE_OPEN_ERROR_OPENFAILED;
                        continue;
                    }

                    // setReopenFlag gets true only in mode 0. For example, bitOpenMode 0x05 gives
                    // mode 1, a reopen flag of false, and a weight check from bit 2.
                    int mode = bitOpenMode & 0x03;
                    scale.setReopenFlag((bitOpenMode & 0x03) == 0);

                    logger.debug("openScale, scale opened, starting scale");
                    if (scale.startScale() == 0) {
                        int result;
                        // Each step's result is mapped the same way: -1 is recorded as a timeout,
                        // any other non-zero value as that step's error. The scale is then closed,
                        // which also clears it, and the next attempt starts from scratch.
                        if (mode == 2) {
                            result = scale.checkSumVerifyAD(config.checkSum);
                            if (result != 0) {
                                lastOpenScaleStatus = (result == -1) ? SCALE_OPEN_TIMEOUT : SCALE_OPEN_ERROR_CHECKSUM;
                                closeScale();
                                continue;
                            }

                            result = scale.setNormalAndInternalMode();
                            if (result != 0) {
                                lastOpenScaleStatus = (result == -1) ? SCALE_OPEN_TIMEOUT : SCALE_OPEN_ERROR_SETMODE;
                                closeScale();
                                continue;
                            }
                            if (resetZero) {
                                result = scale.initZeroReset();
                                if (result != 0) {
                                    lastOpenScaleStatus = (result == -1) ? SCALE_OPEN_TIMEOUT : SCALE_OPEN_ERROR_INITZERO;
                                    closeScale();
                                    continue;
                                }
                            }
                        } else if (mode == 1) {
                            int checkSumResult = scale.checkSumVerifyAD(config.checkSum);
                            if (checkSumResult != 0) {
                                logger.error("Checksum is incorrect");
                            }
                            int setModeResult = scale.setInternalCountMode();
                            if (setModeResult != 0) {
                                logger.error("failed to set internal count mode");
                            }
                        } else {
                            result = scale.checkSumVerifyAD(config.checkSum); //返回值，0—成功，-1—超时
                            if (result != 0) {
                                lastOpenScaleStatus = (result == -1) ? SCALE_OPEN_TIMEOUT : SCALE_OPEN_ERROR_CHECKSUM;
                                closeScale();
                                continue;
                            }
                            result = scale.setNormalMode();
                            if (result != 0) {
                                lastOpenScaleStatus = (result == -1) ? SCALE_OPEN_TIMEOUT : SCALE_OPEN_ERROR_SETMODE;
                                closeScale();
                                continue;
                            }

                            if (resetZero) {
                                result = scale.initZeroReset();
                                if (result != 0) {
                                    lastOpenScaleStatus = (result == -1) ? SCALE_OPEN_TIMEOUT : SCALE_OPEN_ERROR_INITZERO;
                                    closeScale();
                                    continue;
                                }
                            }
                        }

                        // Started only after verification passes. It polls while scale is
                        // non-null, so closeScale or the next openScale ends it. An exception
                        // thrown by the listener is printed and polling goes on.
                        gScaleDataThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                while (scale != null) {
                                    try {
                                        if (gScaleDataListener != null) {
                                            gScaleDataListener.onGetScaleData(getScaleData());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        Thread.sleep(gScaleDataInterval); //Loop 间隔
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }//End of while
                            }
                        });
                        gScaleDataThread.start();

                        // The status is set to OK before the weight check, so that check can only
                        // lower it to a warning; the scale is returned either way.
                        lastOpenScaleStatus = SCALE_OPEN_OK;

                        if (warnWeightNotZero) {
                            try {
                                Thread.sleep(150);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            logger.debug("Checking if weight is zero");
                            // One reading taken 150 ms after start decides the check. It passes
                            // only when both flags are 0 and compareTo finds the weight equal to
                            // zero, so 0.000 passes while 0.005 or any underflow or overflow flag
                            // gives the warning.
                            ScaleData data = scale.getScaleData();
                            if (data.underflowFg == 0 && data.overflowFg == 0 && data.getWeight().compareTo(new BigDecimal(0)) == 0) {
                                logger.debug("Weight Zero");
                            } else {
                                logger.error("Weight Not Zero");
                                lastOpenScaleStatus = SCALE_OPEN_WARN_WEIGHTISNOTZERO;
                            }
                        }
                        return scale;
                    } else {
                        lastOpenScaleStatus = SCALE_OPEN_ERROR_STARTSCALE;
                        Device.closeScale();
                        logger.error("openScale, starting scale failed");
                        continue;
                    }
                }
            }
            // Reached only when every attempt failed; the caller reads the reason from
            // getScaleOpenStatus.
            return null;
        }//End of else
    }

    /**
     * Degrees of rotation. Any non-zero value routes printNPrintBitmap through
     * printerPrintBitmapRot180.
     */
    private static int printer1Angle = 0;
    private static int printer2Angle = 0;

    public static void printer1SetAngle(int angle) {
        printer1Angle = angle;
    }

    public static void printer2SetAngle(int angle) {
        printer2Angle = angle;
    }

    /**
     * Values of ConfigInfo.printer1Type and printer2Type. The label and receipt variants of one
     * model build the same class and differ only in the paper type openPrinter sets.
     */
    private static final int PRINTER_TYPE_TPS1303B = 1;
    private static final int PRINTER_TYPE_TPS1601A = 2;
    private static final int PRINTER_TYPE_TPS1501A = 3;

    private static final int PRINTER_TYPE_TPS1602B_LABEL = 4;
    private static final int PRINTER_TYPE_TPS1602B_RECEIPT = 5;

    private static final int PRINTER_TYPE_SII2800 = 6;

    private static final int PRINTER_TYPE_TPS1601D_LABEL = 7;
    private static final int PRINTER_TYPE_TPS1601D_RECEIPT = 8;

    private static final int PRINTER_TYPE_TPS1602C_LABEL = 9;
    private static final int PRINTER_TYPE_TPS1602C_RECEIPT = 10;

    private static final int PRINTER_TYPE_TPS1701A = 11;
    private static final int PRINTER_TYPE_WSG347F = 12;
    private static final int PRINTER_TYPE_WP832L = 13;

    private static final int PRINTER_TYPE_WP866N = 14;

    private static final int PRINTER_TYPE_RP23 = 15;

    private static final int PRINTER_TYPE_TPS1602E_LABEL = 16;
    private static final int PRINTER_TYPE_TPS1602E_RECEIPT = 17;

    private static final int PRINTER_TYPE_TPS2101 = 18;

    /**
     * Taken from config on every open, even when the open fails, and compared by the other slot to
     * decide whether to share; the close methods reset it to 0.
     */
    private static int printer1Type = 0;
    private static int printer2Type = 0;

    private static IPrinter printer1 = null;
    private static IPrinter printer2 = null;

    /**
     * Serialises status, print, feed, cut and drawer calls across both printers. A status poll
     * that retries 20 times at 100 ms therefore holds off printing on the other printer for about
     * 2 s.
     */
    private static final Object printerLocker = new Object();

    private static Map<Integer, Integer> printerCouple = null;

    // Runs after printerCouple's initializer so that init() fills the map
    static {
        // Runs once for each class loader, when Device is first initialised and before any static
        // method runs.
        new Cert();
        init();
    }


    /**
     * Returns the given printer unchanged while it is still enabled. Otherwise it builds a new
     * object for printerType, then configures and opens it. The new object is returned even when
     * open() failed, so callers check getDeviceEnabled. An unknown type returns null.
     */
    private static IPrinter openPrinter(IPrinter printer, String portName, int port, int printerType, int density, int leftMargin, int deviceNumber) {
        // No argument should be null
        if (printer != null && printer.getDeviceEnabled()) {
            return printer;
        }

        IPrinter newPrinter = null;
        switch (printerType) {
            case PRINTER_TYPE_TPS1303B:
                logger.debug("Printer" + deviceNumber + " Type: " + "Tps1303B");
                newPrinter = new TopwayTps1303b();
                newPrinter.setPrinterName("TPS1303");
                break;

            case PRINTER_TYPE_TPS1601A:
                logger.debug("Printer" + deviceNumber + " Type: " + "Tps1601A");
                newPrinter = new TopwayTps1601a();
                newPrinter.setPrinterName("TPS1601");
                newPrinter.setPrinterName2("TPS1404");
                break;

            case PRINTER_TYPE_TPS1501A:
                logger.debug("Printer" + deviceNumber + " Type: " + "Tps1501A");
                newPrinter = new TopwayTps1501A();
                newPrinter.setPrinterName("TPS1801");
                break;

            case PRINTER_TYPE_TPS1602B_LABEL:
                logger.debug("Printer" + deviceNumber + " Type: " + "Tps1602B Label");
                newPrinter = new TopwayTps1602b();
                newPrinter.setPrinterName("TPS1602");
                break;
            case PRINTER_TYPE_TPS1602B_RECEIPT:
                logger.debug("Printer" + deviceNumber + " Type: " + "Tps1602B Receipt");
                newPrinter = new TopwayTps1602b();
                newPrinter.setPrinterName("TPS1602");
                break;
            // Both variants share one case; the paper type set further down still tells them
            // apart.
            case PRINTER_TYPE_TPS1602E_LABEL:
            case PRINTER_TYPE_TPS1602E_RECEIPT:
                logger.debug("Printer" + deviceNumber + " Type: " + "Tps1602e LABEL");
                newPrinter = new TopwayTps1602e();
                newPrinter.setPrinterName("TPS1602");
                break;
            case PRINTER_TYPE_TPS1601D_LABEL:
                logger.debug("Printer" + deviceNumber + " Type: " + "Tps1601D Label");
                newPrinter = new TopwayTps1601d();
                newPrinter.setPrinterName("TPS1601D");
                break;
            case PRINTER_TYPE_TPS1601D_RECEIPT:
                logger.debug("Printer" + deviceNumber + " Type: " + "Tps1601D Receipt");
                newPrinter = new TopwayTps1601d();
                newPrinter.setPrinterName("TPS1601D");
                break;
            case PRINTER_TYPE_TPS1602C_LABEL:
                logger.debug("Printer" + deviceNumber + " Type: " + "Tps1602C Label");
                newPrinter = new TopwayTps1602c();
                newPrinter.setPrinterName("TPS1602C");
                break;
            case PRINTER_TYPE_TPS1602C_RECEIPT:
                logger.debug("Printer" + deviceNumber + " Type: " + "Tps1602C Receipt");
                newPrinter = new TopwayTps1602c();
                newPrinter.setPrinterName("TPS1602C");
                break;
            case PRINTER_TYPE_TPS1701A:
                logger.debug("Printer" + deviceNumber + " Type: " + "Tps1701A");
                newPrinter = new TopwayTps1701A();
                newPrinter.setPrinterName("TPS1701");
                break;
            case PRINTER_TYPE_SII2800:
                logger.debug("Printer" + deviceNumber + " Type: " + "K835L");
                newPrinter = new SII2800();
                break;

            case PRINTER_TYPE_WSG347F:
                logger.debug("Printer" + deviceNumber + " Type: " + "WSG-347F");
                newPrinter = new Wsg347f2(mContext);
                break;

            case PRINTER_TYPE_WP832L:
                logger.debug("Printer" + deviceNumber + " Type: " + "WP832L");
                newPrinter = new WP832L(mContext);
                break;

            case PRINTER_TYPE_RP23:
                logger.debug("Printer" + deviceNumber + " Type: " + "RP23 Usb");
                newPrinter = new RP23(mContext);
                break;

            case PRINTER_TYPE_WP866N:
                logger.debug("Printer" + deviceNumber + " Type: " + "WPT866Net");
                newPrinter = new WPT866();
                break;

            case PRINTER_TYPE_TPS2101:
                logger.debug("Printer" + deviceNumber + " Type: " + "Tps2101a");
                newPrinter = new TopwayTps2101a();
                newPrinter.setPrinterName("TPS2101");
                break;

            default:
                logger.debug("Unknown " + "Printer" + deviceNumber + " Type");
                break;
        }

        // Same path rule as the scale: an empty portName gives "/dev/ttyS" plus port, for example
        // port 3 gives /dev/ttyS3; otherwise the path is "/dev/" plus the name.
        if (newPrinter != null) {
            String devicePortName = "";
            if (portName.equals("")) {

                devicePortName = "/dev/ttyS" + port;
                logger.debug("Printer" + deviceNumber + " port: " + devicePortName);
            } else {
                devicePortName = "/dev/" + portName;
                logger.debug("Printer" + deviceNumber + " port: " + devicePortName);
            }

            // This type takes portName and port unchanged with zero serial parameters, and it
            // skips the sensor and density setup that other types get.
            if (printerType == PRINTER_TYPE_WP866N) {
                newPrinter.setPortParams(portName, port, 0, 0, 0);

                newPrinter.open();
                newPrinter.initPrinter();
            } else {
                // Every other type opens a serial device at 19200 with 8 data bits, 1 stop bit and
                // parity 0. Its sensor is then disabled, so the sensor stays off until
                // printerNSetSensor enables it.
                newPrinter.setCommType(0);
                newPrinter.setPortParams(devicePortName, 19200, 8, 1, 0);

                newPrinter.open();
                newPrinter.initPrinter();
                newPrinter.disableSensorFunction();

                newPrinter.setDensity(density);
                logger.debug("Printer" + deviceNumber + " density:" + density);
            }
            // paper type 2 for the label variants, 1 for the receipt variants
            if (printerType == PRINTER_TYPE_TPS1602B_LABEL || printerType == PRINTER_TYPE_TPS1602E_LABEL ||
                    printerType == PRINTER_TYPE_TPS1601D_LABEL || printerType == PRINTER_TYPE_TPS1602C_LABEL) {
                ((ILabelPrinter) newPrinter).setPaperType(2);
            }else if (printerType == PRINTER_TYPE_TPS1602B_RECEIPT || printerType == PRINTER_TYPE_TPS1602E_RECEIPT ||
                    printerType == PRINTER_TYPE_TPS1601D_RECEIPT || printerType == PRINTER_TYPE_TPS1602C_RECEIPT) {

                ((ILabelPrinter) newPrinter).setPaperType(1);
            }

            // A positive left margin is also flagged as the factory margin; zero or a negative
            // value only sets the margin.
            newPrinter.setLeftMargin(leftMargin);

            if (leftMargin > 0)
            {
                newPrinter.setIsFactoryLeftMargin();
            }


            // Every label printer starts with a paging size of 10000; printerNSetPagingSize can
            // change it once the printer is open.
            if (newPrinter instanceof ILabelPrinter) { // Pagingsize is not needed by receipt printer
                newPrinter.setPagingSize(10000);
            }
        }
        return newPrinter;
    }


    /**
     * Applies to status reads of both printers from the next call on.
     */
    public static void ignorePrinterPeelSensor(boolean doIgnore) {
        mIgnorePrinterPeelSensor = doIgnore;
    }
    public static IPrinter openPrinter1() {
        //Read config first
        ConfigInfo config = ConfigInfoReader.readConfigFromSdCard();

        return openPrinter1(config);
    }

    /**
     * Example: printer2 is open as the receipt variant of a paired model and config.printer1Type
     * is its label variant. printerCouple maps one to the other, so printer1 becomes the same
     * object and no second port is opened. This relies on the static block having run init().
     */
    public static IPrinter openPrinter1(ConfigInfo config) {

        printer1Type = config.printer1Type;

        //A label/receipt pair of the same printer shares one device
        if (printer2GetDeviceEnabled() && printerCouple.containsKey(config.printer1Type) && printerCouple.get(config.printer1Type) == printer2Type) {
            logger.debug("printer1 <=== printer2");
            printer1 = printer2;
        } else {

            // Otherwise the current printer1 object is kept while it is still enabled, and a new
            // one is built only when it is not.
            printer1 = openPrinter(printer1, config.printer1PortName, config.printer1Port, config.printer1Type, config.printer1Density, config.printer1LM, 1);
        }

        return printer1;
    }

    /**
     * Drops any buffered images without printing them. When printer1 shares its object with
     * printer2, close() here also closes the device that printer2 still refers to.
     */
    public static void closePrinter1() {
        if (printer1BitmapBuffer != null) {
            printer1BitmapBuffer.recycle();
            printer1BitmapBuffer = null;
        }
        if (printer1 != null) {
            printer1.close();
            printer1 = null;
        }
        printer1Type = 0;

    }

    public static IPrinter openPrinter2() {
        //Read config first
        ConfigInfo config = ConfigInfoReader.readConfigFromSdCard();
        return openPrinter2(config);
    }

    /**
     * Mirror of openPrinter1 for the second slot; sharing needs printer1 to be enabled and its
     * recorded type to be the partner of config.printer2Type.
     */
    public static IPrinter openPrinter2(ConfigInfo config) {
        printer2Type = config.printer2Type;
        if (printer1GetDeviceEnabled() && printerCouple.containsKey(config.printer2Type) && printerCouple.get(config.printer2Type) == printer1Type) {
            logger.debug("printer2 <=== printer1");
            printer2 = printer1;
        } else {
            printer2 = openPrinter(printer2, config.printer2PortName, config.printer2Port, config.printer2Type, config.printer2Density, config.printer2LM, 2);
        }

        return printer2;
    }

    /**
     * Mirror of closePrinter1; it also closes a shared object that printer1 still holds.
     */
    public static void closePrinter2() {
        if (printer2BitmapBuffer != null) {
            printer2BitmapBuffer.recycle();
            printer2BitmapBuffer = null;
        }

        if (printer2 != null) {
            printer2.close();
            printer2 = null;
        }
        printer2Type = 0;
    }

    private static boolean getPrinterAvailable(IPrinter printer)
    {
        return (printer != null && printer.getDeviceEnabled());
    }

    private static boolean getPrinter1Available() {
        return getPrinterAvailable(printer1);
    }

    private static boolean getPrinter2Available() {
        return getPrinterAvailable(printer2);
    }

    private static int[] _lastPrinterError = new int[]{0, 0};

    public static int printer1GetLastError() {
        return _lastPrinterError[0];
    }

    public static int printer2GetLastError() {
        return _lastPrinterError[1];
    }

    /**
     * statusCode starts at 10, so a retryCount of 0 reports 10. The loop stops at 0 or at any code
     * other than 10. After each 10 it sleeps delayMs, so 20 tries at 100 ms wait about 2 s before
     * returning 10.
     */
    private static int printerGetStatus(IPrinter printer, int retryCount, int delayMs) {
        synchronized (printerLocker) {
            if (printer != null && printer.getDeviceEnabled()) //Status never start printer
            {
                int statusCode = 10;

                // only status 10 is retried
                while (retryCount-- > 0) {
                    statusCode = printer.getPrinterStatus();
                    if (statusCode == 0)
                        break;

                    if (statusCode != 10) //Can not recover
                        break;

                    if (delayMs > 0) {
                        try {
                            Thread.sleep(delayMs);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // status 8 is reported as no error while the peel sensor is ignored
                if (mIgnorePrinterPeelSensor && statusCode == 8) {
                    statusCode = 0;
                }

                return statusCode;
            }
            // An unavailable printer also reports 10, the same code the retry loop ends on when it
            // runs out of tries.
            return 10;
        }

    }

    /**
     * Twenty reads at 100 ms, done while holding printerLocker.
     */
    public static int printer1GetStatus() {
        return printerGetStatus(printer1, 20, 100);
    }

    public static int printer2GetStatus() {
        return printerGetStatus(printer2, 20, 100);
    }

    // Rotates the bitmap around its centre by the given angle before printing
    private static boolean printerPrintBitmapRot180(IPrinter printer, Bitmap bitmap, float rand) {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.rotate(rand, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        canvas.drawBitmap(bitmap, 0, 0, new Paint());

        bitmap = newBitmap;

        //debug code
        if (CommonFunctions.isDebug()) {
            Bitmap newbmp = CommonFunctions.createDebugBmp(bitmap);
            if (newbmp != null) {
                bitmap = newbmp;
            }
        }

        return (getPrinterAvailable(printer) && printer.printBitmap(bitmap) == 0);
    }

    private static boolean printerPrintBitmap(IPrinter printer, Bitmap bitmap) {
        synchronized (printerLocker) //Prevent two printer print at same time
        {

            //debug code
            if (CommonFunctions.isDebug()) {
                Bitmap newbmp = CommonFunctions.createDebugBmp(bitmap);
                if (newbmp != null) {
                    bitmap = newbmp;
                }
            }
            return (getPrinterAvailable(printer) && printer.printBitmap(bitmap) == 0);
        }
    }

    /**
     * A non-zero printer1Angle chooses the rotating path; 0 prints the bitmap as given.
     */
    public static boolean printer1PrintBitmap(Bitmap bitmap) {
        if (printer1Angle != 0)
            return printerPrintBitmapRot180(printer1, bitmap, printer1Angle);
        else
            return printerPrintBitmap(printer1, bitmap);
    }

    public static boolean printer2PrintBitmap(Bitmap bitmap) {
        if (printer2Angle != 0)
            return printerPrintBitmapRot180(printer2, bitmap, printer2Angle);
        else
            return printerPrintBitmap(printer2, bitmap);
    }


    /**
     * Returns true once feedPaper has been called; the printer's own result is not checked.
     */
    private static boolean printerFeedPaper(IPrinter printer, int rows) {
        synchronized (printerLocker) //Prevent two printer print at same time
        {
            if (!getPrinterAvailable(printer))
                return false;

            printer.feedPaper(rows);
            return true;
        }
    }

    public static boolean printer1FeedPaper(int rows) {
        return printerFeedPaper(printer1, rows);
    }

    public static boolean printer2FeedPaper(int rows) {

        return printerFeedPaper(printer2, rows);
    }

    /**
     * Feeds by printing a blank bitmap 10 pixels wide and rows × 30 pixels high, so rows 4 prints
     * 120 blank lines. rows must be positive, because createBitmap rejects a height of zero or
     * less.
     */
    public static boolean printer1FeedPaperEx(int rows) //Feed row
    {
        if (!getPrinter1Available())
            return false;

        Bitmap emptyBitmap = Bitmap.createBitmap(10, rows * 30, Bitmap.Config.ARGB_8888);
        return (printer1.printBitmap(emptyBitmap) == 0);
    }

    /**
     * Same blank-bitmap feed as printer1FeedPaperEx, sent to printer2.
     */
    public static boolean printer2FeedPaperEx(int rows) //Feed row
    {
        if (!getPrinter2Available())
            return false;

        Bitmap emptyBitmap = Bitmap.createBitmap(10, rows * 30, Bitmap.Config.ARGB_8888);
        return (printer2.printBitmap(emptyBitmap) == 0);
    }


    /**
     * true only when the printer is available and cutPaper reports 0.
     */
    private static boolean printerCutPaper(IPrinter printer) {
        synchronized (printerLocker) //Prevent two printer print at same time
        {
            return (getPrinterAvailable(printer) && printer.cutPaper() == 0);

        }
    }

    public static boolean printer1CutPaper() {
        return printerCutPaper(printer1);
    }

    public static boolean printer2CutPaper() {
        return printerCutPaper(printer2);
    }

    /**
     * true means openDrawer was called on an available printer; the drawer's own response is not
     * checked.
     */
    private static boolean printerOpenDrawer(IPrinter printer)
    {
        synchronized (printerLocker) //Prevent two printer print at same time
        {
            if (!getPrinterAvailable(printer))
                return false;

            printer.openDrawer();
            return true;
        }
    }

    public static boolean printer1OpenDrawer() {
        return printerOpenDrawer(printer1);
    }

    public static boolean printer2OpenDrawer() {
        return printerOpenDrawer(printer2);
    }

    /**
     * The value is passed through unchanged; the call does nothing when printer1 is not available.
     */
    public static void printer1SetLeftMargin(float rows) {
        if (!getPrinter1Available())
            return;

        printer1.setLeftMargin(rows);
    }

    public static void printer2SetLeftMargin(float rows) {
        if (!getPrinter2Available())
            return;

        printer2.setLeftMargin(rows);

    }

    public static void printer1SetTopMargin(float rows) {
        if (!getPrinter1Available())
            return;

        printer1.setTopMargin(rows);
    }

    public static void printer2SetTopMargin(float rows) {
        if (!getPrinter2Available())
            return;
        printer2.setTopMargin(rows);
    }

    public static boolean printer1SetSpeed(int speed) {
        return (getPrinter1Available() && printer1.setSpeed(speed) == 0);
    }

    public static boolean printer2SetSpeed(int speed) {
        return (getPrinter2Available() && printer2.setSpeed(speed) == 0);
    }

    /**
     * Switches the printer's sensor on or off. openPrinter leaves it disabled after opening.
     */
    public static void printer1SetSensor(boolean enabled) {
        if (!getPrinter1Available())
            return;

        if (enabled)
            printer1.enableSensorFunction();
        else
            printer1.disableSensorFunction();
    }

    public static void printer2SetSensor(boolean enabled) {
        if (!getPrinter2Available())
            return;

        if (enabled)
            printer2.enableSensorFunction();
        else
            printer2.disableSensorFunction();
    }

    /**
     * Runs only for label printers; for receipt printers and unavailable printers it does nothing.
     */
    public static void printer1ZeroFeedPaper() {
        if (!getPrinter1Available())
            return;
        if (printer1 instanceof ILabelPrinter)
            printer1.zeroFeedPaper();
    }

    public static void printer2ZeroFeedPaper() {
        if (!getPrinter2Available())
            return;
        if (printer2 instanceof ILabelPrinter)
            printer2.zeroFeedPaper();
    }

    public static boolean printer1GetDeviceEnabled() {
        return getPrinter1Available();
    }

    public static boolean printer2GetDeviceEnabled() {
        return getPrinter2Available();
    }

    /**
     * Overrides the 10000 that openPrinter sets for label printers.
     */
    public static void printer1SetPagingSize(int size) {
        if (!getPrinter1Available())
            return;

        printer1.setPagingSize(size);
    }

    public static void printer2SetPagingSize(int size) {
        if (!getPrinter2Available())
            return;

        printer2.setPagingSize(size);
    }

    /**
     * Images stacked vertically for each printer, or null when empty. They are ARGB copies owned
     * here, so a caller may recycle its input bitmap after adding it.
     */
    private static Bitmap printer1BitmapBuffer = null;
    private static Bitmap printer2BitmapBuffer = null;

    /**
     * Prints through printer1PrintBitmap, so printer1Angle applies, and frees the buffer whether
     * or not printing succeeded. A null buffer returns false.
     */
    public static boolean printer1PrintBuffer() {
        if (!getPrinter1Available())
            return false;
        if (printer1BitmapBuffer == null)
            return false;
        if (printer1BitmapBuffer.getHeight() > 0) {
            logger.debug("Printing Buffer");
            boolean printCompleted = printer1PrintBitmap(printer1BitmapBuffer);
            printer1BitmapBuffer.recycle();
            printer1BitmapBuffer = null;
            return printCompleted;
        } else
            return true;
    }

    /**
     * Flushes first when the buffer is already taller than printingBufferSize, then appends. The
     * check comes before appending, so the buffer can exceed the limit by one input. With 500:
     * inputs of 300 and 250 make 550; the third input flushes those 550 lines. If the flush fails,
     * false is returned and the input is not added.
     */
    public static boolean printer1AddBitmapToBuffer(Bitmap inputBitmap) {
        if (!getPrinter1Available())
            return false;

        if (printer1BitmapBuffer != null) {
            if (printer1BitmapBuffer.getHeight() > printingBufferSize) {
                logger.debug("Auto Printing Buffer");

                boolean printCompleted = printer1PrintBitmap(printer1BitmapBuffer);
                printer1BitmapBuffer.recycle();
                printer1BitmapBuffer = null;
                if (!printCompleted)
                    return false;
            }
        }

        if (printer1BitmapBuffer == null) {
            // The first image is copied into a new buffer of exactly its own size.
            printer1BitmapBuffer = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(printer1BitmapBuffer);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawBitmap(inputBitmap, 0, 0, paint);
            return true;
        }

        // append the new bitmap below the buffered one
        Bitmap combinedBitmap = Bitmap.createBitmap(java.lang.Math.max(printer1BitmapBuffer.getWidth(), inputBitmap.getWidth()),
                printer1BitmapBuffer.getHeight() + inputBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        // The width is the wider of the two images and the height is their sum, so 384×300 plus
        // 384×250 gives 384×550. A narrower image leaves transparent pixels to its right.
        Canvas canvas = new Canvas(combinedBitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(printer1BitmapBuffer, 0, 0, paint);
        canvas.drawBitmap(inputBitmap, 0, printer1BitmapBuffer.getHeight(), paint);

        // The old buffer is recycled only after it has been drawn into the combined one.
        printer1BitmapBuffer.recycle();
        printer1BitmapBuffer = combinedBitmap;
        return true;
    }


    /**
     * Mirror of printer1PrintBuffer, printed through printer2PrintBitmap so printer2Angle applies.
     */
    public static boolean printer2PrintBuffer() {
        if (!getPrinter2Available())
            return false;

        if (printer2BitmapBuffer == null)
            return false;


        if (printer2BitmapBuffer.getHeight() > 0) {
            boolean printCompleted = printer2PrintBitmap(printer2BitmapBuffer);
            printer2BitmapBuffer.recycle();
            printer2BitmapBuffer = null;
            return printCompleted;
        } else
            return true;
    }


    /**
     * Mirror of printer1AddBitmapToBuffer for printer2, with the same flush-before-append rule and
     * the same printingBufferSize.
     */
    public static boolean printer2AddBitmapToBuffer(Bitmap inputBitmap) {
        if (!getPrinter2Available())
            return false;


        if (printer2BitmapBuffer != null) {
            if (printer2BitmapBuffer.getHeight() > printingBufferSize) {
                boolean printCompleted = printer2PrintBitmap(printer2BitmapBuffer);
                printer2BitmapBuffer.recycle();
                printer2BitmapBuffer = null;
                if (!printCompleted)
                    return false;
            }
        }

        if (printer2BitmapBuffer == null) {
            printer2BitmapBuffer = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(printer2BitmapBuffer);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawBitmap(inputBitmap, 0, 0, paint);
            return true;
        }

        // append the new bitmap below the buffered one
        Bitmap combinedBitmap = Bitmap.createBitmap(java.lang.Math.max(printer2BitmapBuffer.getWidth(), inputBitmap.getWidth()),
                printer2BitmapBuffer.getHeight() + inputBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(combinedBitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(printer2BitmapBuffer, 0, 0, paint);
        canvas.drawBitmap(inputBitmap, 0, printer2BitmapBuffer.getHeight(), paint);

        printer2BitmapBuffer.recycle();
        printer2BitmapBuffer = combinedBitmap;
        return true;
    }

    /**
     * Returns 0 when printer1 is not available, so callers must not divide by the result
     * unchecked.
     */
    public static int printer1GetDotPerMM() {
        if (getPrinter1Available())
            return printer1.getDotPerMM();
        else
            return 0;
    }

    public static int printer2GetDotPerMM() {
        if (getPrinter2Available())
            return printer2.getDotPerMM();
        else
            return 0;
    }

    /**
     * Ignores command and always returns the same fixed reply.
     */
    public static String executeDeviceCommand(String command) {
        return "device ack from apk again";
    }

    /**
     * The board checks run in order: RK31, then RK32, then the DIO fallback, so only the first
     * matching board is driven. On RK31 an exception from the GPIO call is printed and reported as
     * false.
     */
    public static boolean enableGreenLight(boolean enabled) {
        if(MainBoard.isRK31()) {
            try {
                Rk31.setGpioValues(68, enabled == true ? 1: 0); // 0x44
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        if(MainBoard.isRK32()) {
            return (new Rk32Gpio(1)).setPin(enabled ? 1 : 0);
        }

        return enableLight(1, enabled);
    }
    /**
     * Same board order as enableGreenLight, with the red output's GPIO number, Rk32Gpio index and
     * DIO index.
     */
    public static boolean enableRedLight(boolean enabled) {

        if(MainBoard.isRK31()) {
            try {
                Rk31.setGpioValues(67, enabled == true ? 1: 0);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        if(MainBoard.isRK32()) {
            return (new Rk32Gpio(0)).setPin(enabled ? 1 : 0);
        }

        return enableLight(0, enabled);
    }
    /**
     * Same board order as enableGreenLight, with the blue output's GPIO number, Rk32Gpio index and
     * DIO index.
     */
    public static boolean enableBlueLight(boolean enabled) {

        if(MainBoard.isRK31()) {
            try {
                Rk31.setGpioValues(73, enabled == true ? 1: 0);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        if(MainBoard.isRK32()) {
            return (new Rk32Gpio(2)).setPin(enabled ? 1 : 0);
        }


        return enableLight(2, enabled);
    }
    /**
     * RK32 has no buzzer path here and returns false; boards that are neither RK31 nor RK32 use
     * DIO index 3.
     */
    public static boolean enableBuzzer(boolean enabled) {
        if(MainBoard.isRK31()) {
            try {
                 Rk31.setGpioValues(74, enabled == true ? 1: 0);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        if(MainBoard.isRK32()) {
            return false;
        }

        return enableLight(3, enabled);
    }


    /**
     * On RK32, lightNumber is an Rk32Gpio index. Elsewhere it indexes DioUtil's list, and an index
     * past the end of the list returns false. setDioValue runs only if setDioMode succeeded,
     * because of the &&.
     */
    public static boolean enableLight(int lightNumber, boolean enabled) {
        if(MainBoard.isRK32()) {
            return (new Rk32Gpio(lightNumber)).setPin(enabled ? 1 : 0);
        }

        if (mContext == null) {
            return false;
        }

        // A new DioUtil is built on every call; nothing is cached between calls.
        DioUtil dioUtil = new DioUtil(mContext);
        if (lightNumber >= dioUtil.getDioList().size()) {
            return false;
        }

        // mode 0 before writing the output value
        return dioUtil.setDioMode(lightNumber, 0) &&
                dioUtil.setDioValue(lightNumber, enabled ? 1 : 0) ;
    }

    /**
     * Returns 1 or 0 for the input level. It returns -1 for an unsupported board or a missing
     * context, -2 for an index past the DIO list, and -3 when switching to input mode fails. On
     * RK32 it reads Rk32Gpio 7 whatever lightNumber is.
     */
    public static int getLightFlag(int lightNumber) {
        if(MainBoard.isRK32()) {
           return (new Rk32Gpio(7)).getPin();
        }

        // Only RK39 boards go on to the DIO read; every other board that is not RK32 gets -1.
        if(!MainBoard.isRK39()) {
            return -1;
        }

        if (mContext == null) {
            return -1;
        }
        DioUtil dioUtil = new DioUtil(mContext);
        if (lightNumber >= dioUtil.getDioList().size()) {
            return -2;
        }

        // mode 1 before reading the input value
        if(!dioUtil.setDioMode(lightNumber, 1)) {
            return -3;
        }

        return (dioUtil.getDioValue(lightNumber) == 1) ? 1 : 0;
    }
 }
