package com.minevo.wmpos.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码 工具类
 */
public class QRCodeUtils {

	/**
	 * 生成一个默认参数的普通二维码
	 * @param content 二维码的内容
	 * @param widthAndHeight 图片的宽高一致
	 * @return Bitmap
	 */
	public static Bitmap createQRCodeBitmap(String content, int widthAndHeight) {
		// Defaults shared by the overloads: UTF-8 text, error correction level "H" and a margin
		// hint of "4". ZXing receives all three as strings.
		return createQRCodeBitmap(content, widthAndHeight, "UTF-8", "H", "4",
				Color.BLACK, Color.WHITE,null,null,0);
	}

	/**
	 * 生成一个普通二维码，但是可以自定义二维码颜色和背景颜色
	 * @param content 二维码的内容
	 * @param widthAndHeight 图片的宽高一致
	 * @param color_black 二维码的颜色
	 * @param color_white 背景颜色
	 * @return Bitmap
	 */
	public static Bitmap createQRCodeBitmap(String content, int widthAndHeight, int color_black, int color_white) {
		return createQRCodeBitmap(content, widthAndHeight, "UTF-8", "H", "4",
				color_black, color_white,null,null,0);
	}

	/**
	 * 生成一个二维码, 并且可以在二维码中间添加图片, 并且可以自定义二维码颜色和背景颜色
	 * @param content 二维码的内容
	 * @param widthAndHeight 图片的宽高一致
	 * @param color_black 二维码的颜色
	 * @param color_white 背景颜色
	 * @param logoBitmap 二维码中间的图标
	 * @param logoPercent 二维码中间图标 占整个二维码的比例。范围是0 ~ 1
	 * @return Bitmap
	 */
	public static Bitmap createQRCodeBitmap(String content, int widthAndHeight, Bitmap logoBitmap, int color_black,
			int color_white, float logoPercent) {
		return createQRCodeBitmap(content, widthAndHeight, "UTF-8", "H", "4",
				color_black, color_white, null,logoBitmap,logoPercent);
	}

	/**
	 * 生成一个默认颜色的二维码, 并且可以在二维码中间添加图片
	 * @param content 二维码的内容
	 * @param widthAndHeight 图片的宽高一致
	 * @param logoBitmap 二维码中间的图标
	 * @param logoPercent 二维码中间图标 占整个二维码的比例。范围是0 ~ 1
	 * @return Bitmap
	 */
	public static Bitmap createQRCodeBitmap(String content, int widthAndHeight, Bitmap logoBitmap, float logoPercent) {
		return createQRCodeBitmap(content, widthAndHeight, "UTF-8", "H", "4",
				Color.BLACK, Color.WHITE, null,logoBitmap,logoPercent);
	}

	/**
	 * 生成一个二维码，二维码的前景图是前景图自己设置的
	 * (可以设置一个美图之类的)
	 * @param content 二维码的内容
	 * @param widthAndHeight 图片的宽高一致
	 * @param targetBitmap	二维码前景图
	 * @return Bitmap
	 */
	public static Bitmap createQRCodeBitmap(String content, int widthAndHeight, Bitmap targetBitmap) {
		return createQRCodeBitmap(content, widthAndHeight, "UTF-8", "H", "4",
				Color.BLACK, Color.WHITE, targetBitmap,null,0);
	}

	/**
	 * 生成一个二维码,可以在二维码中间添加图片,可自定义二维码前景图,可设置编码器编码格式,可设置纠错级别,可设置白色边框,可自定义二维码颜色及背景颜色
	 * @param content 二维码的内容
	 * @param widthAndHeight 二维码的宽高一致
	 * @param character_set 编码器的编码格式
	 * @param error_correction 纠错级别
	 * @param margin 白色边框大小
	 * @param color_black 二维码的颜色
	 * @param color_white 背景颜色
	 * @param targetBitmap 二维码的前景图
	 * @param logoBitmap 二维码中间的图标
	 * @param logoPercent 二维码中间图标 占整个二维码的比例。范围是0 ~ 1
	 * @return Bitmap
	 */
	public static Bitmap createQRCodeBitmap(String content, int widthAndHeight, String character_set,
			String error_correction, String margin, int color_black, int color_white,
			Bitmap targetBitmap,Bitmap logoBitmap,float logoPercent) {

		// Callers get null instead of an exception when the content is empty, the size is not
		// positive, or encoding throws a WriterException.
		if(TextUtils.isEmpty(content)){
			return null;
		}

		if(widthAndHeight <= 0){
			return null;
		}

		try {
			/** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
			Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();

			if(!TextUtils.isEmpty(character_set)){
				/** 字符转码格式设置 */
				hst.put(EncodeHintType.CHARACTER_SET, character_set);
			}

			if(!TextUtils.isEmpty(error_correction)){
				/** 容错级别设置 */
				hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);
			}

			if(!TextUtils.isEmpty(margin)){
				/** 空白边距设置*/
				hst.put(EncodeHintType.MARGIN, margin);
			}
			/** 生成矩阵*/
			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hst);

			/** 2. 二维码前景图是否需要特殊处理 */
			if (null != targetBitmap) {
				// Scaling to the output size keeps getPixel(x, y) in range inside the loop.
				// Filtering is off, so pixels are sampled without smoothing.
				targetBitmap = Bitmap.createScaledBitmap(targetBitmap, widthAndHeight, widthAndHeight, false);
			}

			/** 3. 生成二维码的Bitmap */
			int[] pixels = new int[widthAndHeight * widthAndHeight];
			/** 下面这里按照二维码的算法，逐个生成二维码的图片，两个for循环是图片横列扫描的结果 */
			for (int y = 0; y < widthAndHeight; y++) {
				for (int x = 0; x < widthAndHeight; x++) {
					// The BitMatrix comes back at least as large as the requested size, so x and y
					// index it directly. Set bits take the foreground image's pixel or
					// color_black, and clear bits take color_white.
					if (matrix.get(x, y)) {
						if (null != targetBitmap) {
							pixels[y * widthAndHeight + x] = targetBitmap.getPixel(x, y);
						} else {
							pixels[y * widthAndHeight + x] = color_black;
						}
					} else {
						pixels[y * widthAndHeight + x] = color_white;
					}
				}
			}
			/** 生成二维码图片的格式，使用ARGB_8888 */
			Bitmap bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888);
			// A stride of widthAndHeight matches the row-major y * widthAndHeight + x layout
			// filled above.
			bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight, widthAndHeight);

			/** 4. 二维码中间是否需要添加图片 */
			if(null != logoBitmap){
				// The overloads without a logo pass null here, so this step runs only when a logo
				// is given.
				bitmap = addLogo(bitmap, logoBitmap, logoPercent);
			}
			/** 5. 返回生成的二维码bitmap */
			return bitmap;

		} catch (WriterException  e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 引入二维码中间的图标
	 */
	private static Bitmap addLogo(Bitmap src, Bitmap logo, float logoPercent) {
		if (src == null) {
			return null;
		}
		if (logo == null) {
			return src;
		}
		final float DEFAULT_LOGO_PERCENT = 0.2f;

		// Ratios outside 0 to 1 fall back to 0.2. A ratio of 0 is accepted and shrinks the logo to
		// nothing.
		if(logoPercent < 0 || logoPercent> 1){
			logoPercent = DEFAULT_LOGO_PERCENT;
		}

		// 获取图片的宽高
		int srcWidth = src.getWidth();
		int srcHeight = src.getHeight();
		int logoWidth = logo.getWidth();
		int logoHeight = logo.getHeight();

		Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawBitmap(src, 0, 0, null);

		// Scaling about the centre sizes the logo to logoPercent of the code and keeps it centred.
		// With a 400 px code, a 100 px logo and 0.2, the scale is 0.8, so a logo drawn at 150 to
		// 250 lands at 160 to 240, which is 80 px.
		canvas.scale(srcWidth * logoPercent / logoWidth, srcHeight * logoPercent / logoHeight, srcWidth / 2, srcHeight / 2);
		/** 在src的中央添加Logo */
		canvas.drawBitmap(logo, srcWidth / 2 - logoWidth / 2, srcHeight / 2 - logoHeight / 2, null);
		return bitmap;
	}

}
