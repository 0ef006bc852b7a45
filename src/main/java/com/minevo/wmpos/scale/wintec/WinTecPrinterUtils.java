/*
 * Static helpers that drive a USB label printer through HPRTPrinterHelper. init creates the
 * helper, asks the user for permission on USB devices that have an interface of class 7, and
 * registers mUsbReceiver. The receiver opens the port when permission is granted and closes it
 * when such a device is detached. Most print methods draw a barcode with BarCodeUtils or
 * CodeUtils, lay it out with text through PrintBitmapUtils, send the result with PrintBitmap and
 * advance with GotoNextLabel. The static fields are shared between init and the receiver, so
 * printing relies on init having run and on the user granting permission; unregisterReceiver
 * undoes the registration.
 */
package com.minevo.wmpos.scale.wintec;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.BuildConfig;
import com.minevo.wmpos.model.bean.ComponentBean;
import com.minevo.wmpos.model.bean.PositionBean;
import com.minevo.wmpos.model.bean.TemplateContentBean;
import com.minevo.wmpos.utils.BarCodeUtils;
import com.minevo.wmpos.utils.CodeUtils;
import com.minevo.wmpos.utils.DateUtil;
import com.minevo.wmpos.utils.PrintBitmapUtils;
import com.minevo.wmpos.utils.SaveBitmapUtils;
import com.minevo.wmpos.utils.StopWatch;
import com.minevo.wmpos.utils.TextUtil;
import com.minevo.wmpos.utils.ToastShowUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 英泰打印机
 */
public class WinTecPrinterUtils {
    /**
     * Created in init. The receiver sets it to null when PortOpen reports failure. The print
     * methods call HPRTPrinterHelper's static methods directly and do not go through this field.
     */
    private static HPRTPrinterHelper HPRTPrinter=null;
    /**
     * Set by requestPermission and passed to every UsbManager.requestPermission call in init, so
     * it must exist before the device scan starts.
     */
    private static PendingIntent mPermissionIntent;
    /**
     * The same action string is used for the PendingIntent and for the IntentFilter. The two must
     * match, or the permission result never reaches mUsbReceiver.
     */
    private static final String ACTION_USB_PERMISSION = "com.HPRTSDKSample";
    /**
     * Shared by the scan loop in init and by every broadcast the receiver handles, so it holds
     * whichever device was touched last, not necessarily the printer.
     */
    private static UsbDevice device;
    /**
     * Assigned only in init, and read by unregisterReceiver as its sign that init ran.
     */
    private static UsbManager mUsbManager;
    /**
     * The permission answer arrives later through mUsbReceiver, not in this method. Any exception
     * is logged and swallowed, so the caller gets no sign of failure beyond the toast and the log.
     */
    public static void init(Context thisCon){
        try {
            // Must come before the scan below, because each requestPermission call there passes
            // mPermissionIntent, which is null until this call sets it.
            requestPermission(thisCon);
            HPRTPrinter = new HPRTPrinterHelper(thisCon, "TP805");
            //Get UsbManager from Android.
            mUsbManager = (UsbManager) thisCon.getSystemService(Context.USB_SERVICE);
            //Get HPRT Printer Device
            HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
            Iterator<UsbDevice> iterator = deviceList.values().iterator();
            boolean isRequested = false;//whether a permission request was sent
            while (iterator.hasNext()) {
                // This assigns the shared static field, so after the loop it holds the last device
                // enumerated, whether or not that device matched.
                device = iterator.next();
                int count = device.getInterfaceCount();
                
                // A device with several class-7 interfaces gets one permission request for each
                // matching interface.
                for (int i = 0; i < count; i++) {
                    UsbInterface intf = device.getInterface(i);
                    if (intf.getInterfaceClass() == 7) {
                        //If port type is usb, request permission from user.
                    	if(BuildConfig.PriceTagType==13) {
                    		 // Putting the literal first in the equals call means a null product
                    		 // name gives false instead of throwing.
                    		 String productName = device.getProductName();
                     		if("LPQ58".equals(productName)) {
                     			mUsbManager.requestPermission(device, mPermissionIntent);
                     			isRequested = true;
                     		}
                    	}else {
                    		mUsbManager.requestPermission(device, mPermissionIntent);
                    		isRequested = true;
                    	}
                        
                    }
                }
            }
            // With no USB device attached, or none passing the filter above, the flag stays false
            // and a failure toast is shown.
            if (!isRequested) {
                ToastShowUtils.showToastMsg("打印机获取失败");
            }
        } catch (Exception e) {
            XLog.d("英泰打印机初始化");
        	e.printStackTrace();
		}

    }
    /**
     * Request USB permission.
     */
    private static void requestPermission(Context thisCon) {
       try{
           mPermissionIntent = PendingIntent.getBroadcast(thisCon, 0, new Intent(
                   ACTION_USB_PERMISSION), 0);
           IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
           filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
           thisCon.registerReceiver(mUsbReceiver, filter);
       }catch (Exception e){
           e.printStackTrace();
       }

    }

    /**
     * Broadcast receiver for USB permission results and device detach events
     */
    private static BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            try{
                String action = intent.getAction();
                if (ACTION_USB_PERMISSION.equals(action)) {
                    // The lock is the anonymous receiver instance itself.
                    synchronized (this) {
                        device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        // A denied request, or a missing extra, defaults to false, so the port
                        // stays closed and nothing else happens.
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            // Any non-zero return from PortOpen is treated as failure: the helper
                            // field is cleared and the method returns.
                            if (HPRTPrinterHelper.PortOpen(device) != 0) {
                                HPRTPrinter = null;
                                return;
                            }
                        }
                    }
                }
                //Listen for broadcasts from USB devices and disconnect the port if the device is offline
                else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                    device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (device != null) {
                        int count = device.getInterfaceCount();
                        for (int i = 0; i < count; i++) {
                            UsbInterface intf = device.getInterface(i);
                            // PortClose is called once for each class-7 interface on the detached
                            // device, without comparing it to the device that was opened.
                            if (intf.getInterfaceClass() == 7) {
                                HPRTPrinterHelper.PortClose();
                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };
    //解绑广播
    public static void unregisterReceiver (Context context){
        if(mUsbManager!= null){
            context.unregisterReceiver(mUsbReceiver);
        }
    }

    /**
     * Does nothing unless code passes TextUtil.isValid. It builds a 600x300 vertical barcode and
     * the text lines, renders them on a 1234x900 layout and prints with the argument 203. An empty
     * save gives a single-space line, while an empty zsCode gives an empty string.
     */
    public static void printContent(String goodName, String unit, String number, String date, String time, String bzDate, String zsCode, String price, String pluCode, String total, String code,String orgname,String address,String tel,String save,String postcode) {
        try {
            if (TextUtil.isValid(code)) {
                int width= 600;
                int height=300;
                Bitmap barCode = BarCodeUtils.getBarcodeBitmapVertical(code,width,height);
                String saveStr = "存储方式: " + save;
                if(TextUtils.isEmpty(save)){
                    saveStr = " ";
                }
                String tracStr = "追溯码:  " + zsCode;
                if(TextUtils.isEmpty(zsCode)){
                    tracStr = "";
                }
                String timestr="称重时间:  "+time+"    plu号："+pluCode;
                String storestr=orgname+"   "+postcode;
                String addressStr="地址:  "+address+"  电话: "+tel;
                // bzDate is appended with no separator. For example, date "A" and bzDate "B"
                // produce "称重日期:A保质日期:B".
                String dateStr = "称重日期:" +date;
                if(!TextUtils.isEmpty(bzDate)){
                    dateStr  +=  "保质日期:" + bzDate;
                }
                Bitmap newBitmap = PrintBitmapUtils.getPrintBitmap(barCode, 1234, 900,goodName, "单价:(元/"+unit+")"+"  "+price+ "  重量"+"  "+number+unit,"总价(元)"+"   "+ total, saveStr, tracStr, dateStr, timestr, storestr, addressStr,0);
                int mHeight = 203;
                HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, mHeight);
                HPRTPrinterHelper.GotoNextLabel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("开始打印价签: 报错信息" + e.getMessage());
        }
    }
    /**
     * Prints a " \r" text line and sets justification before the bitmap. The layout uses a 600x250
     * vertical barcode on a 1200x800 canvas.
     */
    public static void printContent(String goodName, String unit, String number, String date, String pluCode, String price, String total, String postcode, String code, int demo) {
        try {
            if (TextUtil.isValid(code)) {
                Bitmap barCode = BarCodeUtils.getBarcodeBitmapVertical(code,600,250);
                int width= 1200;
                int height=800;
                // total+"0" is string concatenation, so a total of "12.5" is printed as "12.50".
                Bitmap newBitmap = PrintBitmapUtils.getPrintBitmap(barCode,width,height, "     "+goodName,  pluCode,"单价:(元/"+unit+") ", price,"重量（"+unit+")",number,total+"0",date, postcode, true);
                HPRTPrinterHelper.PrintText(0, true, false, false, 2,  " \r");
                HPRTPrinterHelper.SetJustification(2);
                int mHeight = 203;
                HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, mHeight);

                HPRTPrinterHelper.GotoNextLabel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("开始打印价签: 报错信息" + e.getMessage());
        }
    }
    /**
     * The quantity caption depends on the unit: "pcs" selects the portion-count caption, and any
     * other unit gets a weight caption showing that unit. A null unit makes unit.equals throw; the
     * catch logs it and nothing is printed.
     */
    public static void printContentHlj(String goodName, String unit, String number,String pluCode,String price, String total, String Ingredients,String supplierName,String productionDate, int outDate,String postcode, String barCode) {
        try {
            if (TextUtil.isValid(barCode)) {
                Bitmap barCodeBitmap = BarCodeUtils.getBarcodeBitmapVertical(barCode,500,150);

                Bitmap newBitmap = PrintBitmapUtils.getPrintBitmapHlj(barCodeBitmap,750, 600, goodName,pluCode, "单价:(元/"+unit+") ", price, unit.equals("pcs")?"数量（份)":("重量("+unit+")"),number,total,Ingredients,supplierName,productionDate,outDate,postcode);
                HPRTPrinterHelper.SetJustification(2);
                int mHeight = 203;
                HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, mHeight);
                HPRTPrinterHelper.GotoNextLabel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("开始打印价签: 报错信息" + e.getMessage());
        }
    }
    /**
     * Uses the Code128 vertical barcode helper at 700x150 on a 1160x800 canvas. Unit, price and
     * net content are pre-formatted into caption strings before the layout call.
     */
    public static void printContentDaNeng(String goodName, String supplierName,String origin,String grade, String unit, String number, String date, String price, String total, String postcode, String code,int bzq, String storeName,String storeAddress) {
        try {
            if (TextUtil.isValid(code)) {
                Bitmap barCode = BarCodeUtils.getBarcode128BitmapVertical(code,700,150);

                Bitmap newBitmap = PrintBitmapUtils.getPrintBitmapDN(barCode,1160, 800, goodName,supplierName, origin, grade, "计价单位："+unit, "单价:"+price+"(元/"+unit+") ", "净含量：  "+number+unit, date,total,postcode,bzq,storeName,storeAddress);
                HPRTPrinterHelper.SetJustification(2);
                int mHeight = 203;
                HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, mHeight);
                HPRTPrinterHelper.GotoNextLabel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("开始打印价签: 报错信息" + e.getMessage());
        }
    }
    /**
     * Sends a raw SIZE command. For example, width "40" and height "30" give "SIZE 40mm,30mm\r\n",
     * encoded with the helper's LanguageEncode charset. The method returns WriteData's result and,
     * unlike the print methods, lets exceptions reach the caller.
     */
    static   public  int  printAreaSize(String  width ,String  height) throws Exception {
        //给标签纸设置尺寸
        String  data = "SIZE " + width + "mm" + "," + height + "mm" + "\r\n" ;
        return   HPRTPrinterHelper.WriteData(data.getBytes(HPRTPrinterHelper.LanguageEncode));
    }
    /**
     * The 900x250 barcode and the raw barCode string both go to the 1234x900 layout, so the layout
     * can print the digits as well.
     */
    public static void printContentSJDiscount(String productName,String discount10, String totalPrice, String barCode) {
        try {

            if (TextUtil.isValid(barCode)) {
                Bitmap barCodeBitmap = BarCodeUtils.createBarCode(null, barCode, 900, 250,false);

                Bitmap newBitmap = PrintBitmapUtils.getPrintBitmapSJ(barCodeBitmap,1234, 900, productName,discount10, totalPrice, barCode);
                HPRTPrinterHelper.SetJustification(2);
                HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, 203);
                HPRTPrinterHelper.GotoNextLabel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("开始打印价签: 报错信息" + e.getMessage());
        }
    }
    /**
     * Same flow as the overload taking demo. The differences are the right-oriented vertical
     * barcode, a 900-high canvas, a net-content caption and a trailing 0 passed to the layout.
     * total again gets "0" appended.
     */
    public static void printContent(String goodName, String unit, String number, String date, String pluCode, String price, String total, String postcode, String code, int demo,int hyd) {
        try {
            if (TextUtil.isValid(code)) {
                Bitmap barCode = BarCodeUtils.getBarcodeBitmapVerticalRight(code,600,250);
                Bitmap newBitmap = PrintBitmapUtils.getPrintBitmap(barCode,1200, 900, "     "+goodName, pluCode,"单价:(元/"+unit+") ", price,"净含量（"+unit+")",number,total+"0",date, postcode, true,0);
                HPRTPrinterHelper.PrintText(0, true, false, false, 2,  " \r");
                HPRTPrinterHelper.SetJustification(2);
                int mHeight = 203;
                HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, mHeight);
                HPRTPrinterHelper.GotoNextLabel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("开始打印价签: 报错信息" + e.getMessage());
        }
    }


    public static void printbjhContent(String goodName, String price, String number, String date, String time,int outOfDate, String total, String postcode, String code,String storeName,String supplierName,String supplierAddress,String storageMethod) {

        try {
            if (TextUtil.isValid(code)) {
                Bitmap newBitmap;
                Bitmap barCode = BarCodeUtils.createBarCode(null, code, 800, 170,false);
                // An outOfDate of 0 leaves the expiry text empty. Any other value is turned into a
                // date by DateUtil.getAfterDayDate.
                String outDateStr = outOfDate == 0 ? "" : DateUtil.getAfterDayDate(outOfDate);

                newBitmap = PrintBitmapUtils.getPrintbjhBitmap(barCode, 1200, 800,goodName, date, time, outDateStr, price, number, postcode, total, code, storeName, supplierName, supplierAddress, storageMethod);

                int mHeight = 203;
                HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, mHeight);
                HPRTPrinterHelper.GotoNextLabel();

            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("开始打印价签: 报错信息" + e.getMessage());
        }
    }
    /**
     * Uses a horizontal 450x100 barcode on a 600x500 canvas, and passes 0 as the last PrintBitmap
     * argument where most methods here pass 203.
     */
    public static void printsjhlContent(String goodName, String unit, String price, String number, String total, String postcode, String code,String storeName) {
        try {
            if (TextUtil.isValid(code)) {
                Bitmap barCode = BarCodeUtils.getBarcodeBitmapHorizontal(code, 450,100);
                Bitmap newBitmap = PrintBitmapUtils.getPrintBitmapSjhl(barCode,600, 500, goodName,unit, price, number, total, postcode, code,storeName);
                HPRTPrinterHelper.SetJustification(2);
                int mHeight = 0;
                HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, mHeight);
                HPRTPrinterHelper.GotoNextLabel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("开始打印价签: 报错信息" + e.getMessage());
        }
    }

    /**
     * Uses a 600x270 vertical barcode on a 1250x1200 canvas and, like printsjhlContent, passes 0
     * as the last PrintBitmap argument.
     */
    public static void printContentTianHong(String goodName, String supplierName, String origin,String grade,String date,String unit, String productNum, String sellPrice, String total,String storeAddress,String storeTel,String barcode, String postCode) {
        try{
            if (TextUtil.isValid(barcode)) {
                Bitmap barCode = BarCodeUtils.getBarcodeBitmapVertical(barcode, 600,270);
                Bitmap newBitMap=PrintBitmapUtils.printBitmapTianHong(barCode,1250,1200, goodName, supplierName, origin, grade, date,unit, productNum,sellPrice,total,storeAddress,storeTel,postCode);
                HPRTPrinterHelper.SetJustification(2);
                int mHeight = 0;
                HPRTPrinterHelper.PrintBitmap(newBitMap, (byte) 0, (byte) 0, mHeight);
                HPRTPrinterHelper.GotoNextLabel();
            }
        }catch (Exception e){
            e.printStackTrace();
            XLog.d("开始打印价签: 报错信息" + e.getMessage());
        }
    }

    /**
     * Delegates to SaveBitmapUtils.savePhotoToSDCard, for example to look at a rendered label
     * without printing it.
     */
    public static void saveImage(Bitmap bitmap){
        SaveBitmapUtils.savePhotoToSDCard(bitmap);
    }

    public static void printContent(String goodName, String numberOrWeight, String date, String price, String storeName, String total, String code) {
        try {
            if (TextUtil.isValid(code)) {
                Bitmap barCode = BarCodeUtils.createBarCode(null, code, 700, 120,false);
                // The expiry text is always DateUtil.getAfterDayDate(2), whatever the inputs are.
                // code is passed to the layout as text next to its barcode.
                Bitmap newBitmap = PrintBitmapUtils.getPrintBitmap(barCode, 900, 500,code,"自助模式      "+ goodName, "单价:"+price+"       净重:"+numberOrWeight, "包装日期:" + date+"   保质日期:"+ DateUtil.getAfterDayDate(2), "总价:"+total);
                HPRTPrinterHelper.PrintText(0, true, false, false, 2,  " \r");
                HPRTPrinterHelper.SetJustification(2);
                int mHeight = 203;
                HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, mHeight);
                HPRTPrinterHelper.GotoNextLabel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("开始打印价签: 报错信息" + e.getMessage());
        }
    }


    /**
     * Scales a template bitmap to the label size, draws a barcode at the template's position with
     * the same scale, turns the result 180 degrees and prints it. Timings for drawing and printing
     * are logged through StopWatch.prettyPrint.
     */
    public static void printContent(String barcode, TemplateContentBean templateContentBean, Bitmap bitmap, int width, int height) {
        try {
            StopWatch clock = new StopWatch("打印绘制");
            double dpi = 7.2;
            clock.start("bitmap");
            // Each dimension is padded by 2 and multiplied by 7.2. For example, width 50 gives
            // (50+2)*7.2 = 374.4 pixels as the target width.
            Bitmap zoomBmp = zoomImage(bitmap, (width+2)*dpi, (height+2)*dpi);
            ComponentBean component = templateContentBean.getComponent();
            PositionBean position = templateContentBean.getPosition();
            BigDecimal bigDecimal = new BigDecimal(zoomBmp.getWidth());
            BigDecimal bigDecimal1 = new BigDecimal(bitmap.getWidth());
            // The scale is the real zoomed width divided by the source width, rounded HALF_UP to
            // two decimals. For example, 374 / 300 gives 1.2467, stored as 1.25.
            BigDecimal divide = bigDecimal.divide(bigDecimal1, 2, BigDecimal.ROUND_HALF_UP);
            // With that 1.25 scale, a component width of 100 becomes a 125-pixel barcode width.
            int barcodeWidth = divide.multiply(new BigDecimal(component.getProps().getWidth())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();

            BigDecimal bigDecimal2 = new BigDecimal(zoomBmp.getHeight());
            BigDecimal bigDecimal3 = new BigDecimal(bitmap.getHeight());
            BigDecimal divide2 = bigDecimal2.divide(bigDecimal3, 2, BigDecimal.ROUND_HALF_UP);
            // The scaled height gets 2 extra pixels added after rounding.
            int barcodeHeight = divide2.multiply(new BigDecimal(component.getProps().getHeight())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue()+2;

            Bitmap barcodeBitmap = CodeUtils.createBarCode(barcode,barcodeWidth ,barcodeHeight, component.getProps().getTextStyle().getFontSize(), component.getRotate(), component.getType());

            Canvas mCanvas = new Canvas(zoomBmp);
            // The left and top positions use the same ratios. For example, left 40 at scale 1.25
            // gives 50. Top is shifted up by one pixel after scaling.
            PrintBitmapUtils.drawImage(mCanvas, barcodeBitmap, divide.multiply(new BigDecimal(position.getLeft())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(), divide2.multiply(new BigDecimal(position.getTop())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue()-1);
            // Rotation happens after the barcode is drawn, so the barcode turns together with the
            // rest of the label.
            Bitmap newBitmap = adjustPhotoRotation(zoomBmp,180);
            clock.stop();
            clock.start("开始打印");
            HPRTPrinterHelper.SetJustification(2);
            int mHeight = 203;
            HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, mHeight);
            HPRTPrinterHelper.GotoNextLabel();
            clock.stop();
            XLog.i(clock.prettyPrint());
            if(bitmap.isRecycled()){
                bitmap.recycle();
            }
            if(zoomBmp.isRecycled()){
                zoomBmp.recycle();
            }
            if(barcodeBitmap.isRecycled()){
                barcodeBitmap.recycle();
            }
            if(newBitmap.isRecycled()){
                newBitmap.recycle();
            }


        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("开始打印价签: 报错信息" + e.getMessage());
        }
    }

    /**
     * Same scaling, 180-degree rotation and printing as the template overload, but with no barcode
     * drawn on top.
     */
    public static void printContentWithoutBarcode(Bitmap bitmap, int width, int height) {
        try {
            StopWatch clock = new StopWatch("打印绘制");
            double dpi = 7.2;
            clock.start("bitmap");
            Bitmap zoomBmp = zoomImage(bitmap, (width+2)*dpi, (height+2)*dpi);
            Bitmap newBitmap = adjustPhotoRotation(zoomBmp,180);
            clock.stop();
            clock.start("开始打印");
            HPRTPrinterHelper.SetJustification(2);
            int mHeight = 203;
            HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, mHeight);
            HPRTPrinterHelper.GotoNextLabel();
            clock.stop();
            XLog.i(clock.prettyPrint());

        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("开始打印价签: 报错信息" + e.getMessage());
        }
    }

    public static void printContent(Bitmap bitmap, int width, int height) {
        try {
            // Rotates before zooming, the reverse of the other two bitmap methods. For a
            // 180-degree turn the width and height stay the same, so the final size matches either
            // way.
            Bitmap newBitmap = adjustPhotoRotation(bitmap,180);
            Bitmap zoomBmp = zoomImage(newBitmap, (width+2)*7.2, (height+2)*7.2);
            HPRTPrinterHelper.SetJustification(2);
            int mHeight = 203;
            HPRTPrinterHelper.PrintBitmap(zoomBmp, (byte) 0, (byte) 0, mHeight);
            HPRTPrinterHelper.GotoNextLabel();
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("开始打印价签: 报错信息" + e.getMessage());
        }
    }

    /**
     * 调整图片的旋转角度
     */
    public static Bitmap adjustPhotoRotation(Bitmap bm, final int orientationDegree) {
        Matrix m = new Matrix();
        m.setRotate(orientationDegree, (float) bm.getWidth() / 2, (float) bm.getHeight() / 2);
        try {
            Bitmap bm1 = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
            return bm1;

        } catch (OutOfMemoryError ex) {
        }
        return null;

    }


    /**
     * Scales x and y by separate factors, so the aspect ratio is not kept. For example, 300x200
     * scaled to 374.4x388.8 uses factors 1.248 and 1.944. The output size comes from createBitmap
     * mapping the source bounds through the matrix, which settles the fractional targets.
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
                                   double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }

    /**
     * Prints a " \r" text line first, then an 800x1200 portrait canvas holding an 840x200 barcode.
     */
    public static void printContentBBG(String goodName,String unit,String number,String date,String time,String bzDate,String price,String total,String code,String orgname,String postCode) {
        try {
            if (TextUtil.isValid(code)) {
                Bitmap barCode = BarCodeUtils.createBarCode(null,code, 840,200,false);

                int  width= 800;
                int  height=1200;
                Bitmap newBitmap = PrintBitmapUtils.getPrintBitmapBBG(barCode,width,height, goodName,unit, number,date,time,bzDate,price,total,code,orgname,postCode);
                HPRTPrinterHelper.PrintText(0, true, false, false, 2,  " \r");
                HPRTPrinterHelper.SetJustification(2);
                int mHeight = 203;
                HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, mHeight);
                HPRTPrinterHelper.GotoNextLabel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("开始打印价签: 报错信息" + e.getMessage());
        }
    }
    /**
     * Uses an 840x150 barcode on a 1200x800 canvas, and passes the raw code to the layout together
     * with its barcode.
     */
    public static void printContentGDJR(String goodName,String data,String bzDate,String postCode,String saveMethod,String origin,String unit,String number,String price,String total,String code) {
        try {
            if (TextUtil.isValid(code)) {
                Bitmap barCode = BarCodeUtils.createBarCode(null,code, 840,150,false);
                int width= 1200;
                int height=800;
                Bitmap newBitmap = PrintBitmapUtils.printBitmapJiaRong(barCode,width,height, goodName,data, bzDate,postCode,saveMethod,origin,unit,number,price,total,code);
                HPRTPrinterHelper.SetJustification(2);
                int mHeight = 203;
                HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, mHeight);


                HPRTPrinterHelper.GotoNextLabel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("开始打印价签: 报错信息" + e.getMessage());
        }
    }
    /**
     * Builds the right-oriented barcode and then turns it 180 degrees with
     * PrintBitmapUtils.rotateBitmap before the layout. total gets "0" appended.
     */
    public static void printContentBLHCS(String goodName,String data,String bzDate,String number,String price,String total,String code) {
        try {
            if (TextUtil.isValid(code)) {
                Bitmap barCode = BarCodeUtils.getBarcodeBitmapVerticalRight(code,550, 200);
                barCode = PrintBitmapUtils.rotateBitmap(barCode, 180);
                int width= 900;
                int height=600;
                Bitmap newBitmap = PrintBitmapUtils.printBitmapBaiLiHui(barCode,width,height, goodName,data, bzDate,number,price,total+"0",code);
                HPRTPrinterHelper.SetJustification(2);
                int mHeight = 203;
                HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, mHeight);
                HPRTPrinterHelper.GotoNextLabel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("开始打印价签: 报错信息" + e.getMessage());
        }
    }

    /**
     * Same barcode handling as printContentBLHCS at 570x200, with the store name given to a
     * 900x600 layout and "0" appended to total.
     */
    public static void printContentWDF(String code,String goodName,String data,String unit,String number,String price,String total,String storeName) {
        try {
            if (TextUtil.isValid(code)) {
                Bitmap barCode = BarCodeUtils.getBarcodeBitmapVerticalRight(code,570, 200);
                barCode = PrintBitmapUtils.rotateBitmap(barCode, 180);
                int  width= 900;
                int  height=600;
                Bitmap newBitmap = PrintBitmapUtils.printBitmapWanDeFu(barCode,width,height, goodName,data, unit,number,price,total+"0",storeName);
                HPRTPrinterHelper.SetJustification(2);
                int mHeight = 203;
                HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, mHeight);

                HPRTPrinterHelper.GotoNextLabel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("开始打印价签: 报错信息" + e.getMessage());
        }
    }
    /**
     * Uses a 590x180 barcode turned 180 degrees on a 700x750 canvas, with "0" appended to total.
     */
    public static void printContentAGBH(String goodName,String data,String number,String price,String total,String code) {
        try {
            if (TextUtil.isValid(code)) {
                Bitmap barCode = BarCodeUtils.getBarcodeBitmapVerticalRight(code,590, 180);
                barCode = PrintBitmapUtils.rotateBitmap(barCode, 180);
                int  width= 700;
                int  height=750;
                Bitmap newBitmap = PrintBitmapUtils.printBitmapAiGou(barCode,width,height, goodName, data,number,price,total+"0",code);
                HPRTPrinterHelper.SetJustification(2);
                int mHeight = 203;
                HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, mHeight);

                HPRTPrinterHelper.GotoNextLabel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("开始打印价签: 报错信息" + e.getMessage());
        }
    }

    /**
     * Uses a horizontal 500x150 barcode on a square 700x700 canvas.
     */
    public static void printContentALYY(String goodName,String storeName,String number,String price,String total,String code) {
        try {
            if (TextUtil.isValid(code)) {
                Bitmap barCode = BarCodeUtils.getBarcodeBitmapHorizontal(code, 500,150);

                int  width= 700;
                int  height=700;
                Bitmap newBitmap = PrintBitmapUtils.printBitmapXiLa(barCode,width,height,goodName, storeName, number,price,total,code);
                HPRTPrinterHelper.SetJustification(2);
                int mHeight = 203;
                HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, mHeight);

                HPRTPrinterHelper.GotoNextLabel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("开始打印价签: 报错信息" + e.getMessage());
        }
    }

    public static void printContent(String storeCode,String productCode,String type,String goodName,String total,String date,String price,String numberOrWeight,String code) {
        try {

            if (TextUtil.isValid(code)) {
                Bitmap barCode = BarCodeUtils.createBarCode(null,code, 700,120,false);

                int width= 900;
                int height=900;
                // The origin and storage captions are fixed strings with no value after them, and
                // the store code gets a "#" prefix.
                Bitmap newBitmap = PrintBitmapUtils.getPrintBitmap(barCode, width, height, code, "#"+storeCode, productCode,"产地: ", "规格: "+type,  "储藏方式: ",goodName,total,"(元)",date,price,numberOrWeight);
                HPRTPrinterHelper.PrintText(0, true, false, false, 2,  " \r");
                HPRTPrinterHelper.SetJustification(2);
                int mHeight = 203;
                HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, mHeight);

                HPRTPrinterHelper.GotoNextLabel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("开始打印价签: 报错信息" + e.getMessage());
        }
    }

    public static void printContent(String goodName,String date,int outOfDate,String price,String numberOrWeight,String total,String code) {

        try {
            if (TextUtil.isValid(code)) {
                Bitmap barCode = BarCodeUtils.createBarCode(null,code, 700,120,false);
                int width= 900;
                int height=500;
                // The expiry date is computed from outOfDate with DateUtil.getAfterDayDate. The
                // leading text line uses 1 where the other overloads use 2.
                Bitmap newBitmap = PrintBitmapUtils.getPrintBitmap(barCode,width, height, code, goodName, date, DateUtil.getAfterDayDate(outOfDate),price,numberOrWeight,total);
                HPRTPrinterHelper.PrintText(0, true, false, false, 1,  " \r");
                HPRTPrinterHelper.SetJustification(2);
                int mHeight = 203;
                HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, mHeight);
                HPRTPrinterHelper.GotoNextLabel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("开始打印价签: 报错信息" + e.getMessage());
        }
    }

    public static void printContent(String goodName,String storeName,String date,int outOfDate,String price,String numberOrWeight,String total,String code) {
        try {
            if (TextUtil.isValid(code)) {
                Bitmap barCode = BarCodeUtils.createBarCode(null, code, 720, 120, false);
                int width = 900;
                int height = 550;
                // Same as the previous overload, except that it uses DateUtil.getAfterDayDate10, a
                // 720-wide barcode, a 550-high canvas and the store name.
                Bitmap newBitmap = PrintBitmapUtils.getPrintBitmap(barCode, width, height, code, goodName, date,DateUtil.getAfterDayDate10(outOfDate),price, numberOrWeight, total, storeName);
            HPRTPrinterHelper.PrintText(0, true, false, false, 1, " \r");
            HPRTPrinterHelper.SetJustification(2);
            int mHeight = 203;
            HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0, mHeight);
            HPRTPrinterHelper.GotoNextLabel();
        }
    } catch(
    Exception e)

    {
        e.printStackTrace();
        XLog.d("开始打印价签: 报错信息" + e.getMessage());
    }
}
    /**
     * 根据Code128规则生成条形码命令
     *
     * @param val 商品条形码
     */
    private static String createCode(String val) {
        StringBuilder sb = new StringBuilder();
        if ((val.length() & 1) != 0) {
            return "";
        } else {
            while (val.length() != 0) {
                try {
                    // A pair such as "a1" or " 1" makes Integer.valueOf throw
                    // NumberFormatException, which the catch turns into an empty result.
                    sb.append(changeBase8(Integer.valueOf(Integer.valueOf(val.substring(0, 2)))));
                    val = val.substring(2);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        }
        return "{C" + sb.toString();
    }
    /**
     * 将数从十进制转换成八进制
     */
    public static String changeBase8(Integer num) {
        String t = Integer.toOctalString(num);
        if (t.length() > 1) {
            if (t.length() > 2) {
                return "\\" + t;
            } else {
                return "\\0" + t;
            }
        } else {
            return "\\00" + t;
        }
    }

    /**
     * Returns defaultLenght minus space spaces. For example, (10, 4) gives six spaces. When the
     * difference is zero or negative it returns one space, not an empty string.
     */
    private static String getSpace(int defaultLenght,int space){
        int count = defaultLenght - space;
        if(count<=0){
            return " ";
        }
        StringBuffer temp = new StringBuffer();
        for(int i=0; i<count; i++){
            temp.append(" ");
        }
        return temp.toString();
    }
    /**
     * 构造Code128条码格式
     *
     * @param msgin  待打印的数字字符串
     * @param width  条码宽度
     * @param height 条码高度
     * @return 生成的条码指令
     */
    private static byte[] string2code128(String msgin, int width, int height) {
        byte[] msga;
        int j = 0;
        int msgx = msgin.length();
        // With an odd length the last digit goes into a three-byte tail. For example, "12345"
        // gives 17 bytes: msga[9] = 7, msga[12] = 12, msga[13] = 34, and then 123, 66 and 48+5 =
        // 53.
        if (msgx % 2 == 1) {
            msga = new byte[15 + (msgx / 2)];
            msga[9] = (byte) (5 + (msgx / 2));
            msga[msgx / 2 + 12] = (byte) 123;
            msga[msgx / 2 + 13] = (byte) 66;
            msga[msgx / 2 + 14] = (byte) (48 + Integer.valueOf(msgin.substring(msgx - 1, msgx), 10).byteValue());
            msgx--;
        } else {
            // With an even length there is no tail. For example, "1234" gives 14 bytes with
            // msga[9] = 4.
            msga = new byte[12 + (msgx / 2)];
            msga[9] = (byte) (2 + (msgx / 2));
        }
        for (int i = 0; i < msgx; i += 2) {
            msga[12 + j] = Integer.valueOf(msgin.substring(i, i + 2), 10).byteValue();
            j++;
        }
        msga[0] = (byte) 29;
        msga[1] = (byte) 119;
        // Width and height are cast straight to byte, so only their low eight bits are kept.
        msga[2] = (byte) width;
        msga[3] = (byte) 29;
        msga[4] = (byte) 104;
        msga[5] = (byte) height;
        msga[6] = (byte) 29;
        msga[7] = (byte) 107;
        msga[8] = (byte) 73;
        msga[10] = (byte) 123;
        msga[11] = (byte) 67;
        return msga;
    }
}
