package com.minevo.wmpos.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.minevo.wmpos.model.bean.PositionBean;
import com.minevo.wmpos.model.bean.TextStyleBean;

/**
 * 在价签画布上写字：字号（像素）、粗体、斜体、下划线、删除线取自模板的文字样式，超出宽度自动换行
 */
public class DrawTextUtils {

    /**
     * 从 position 的左上角开始左对齐写字，width 为换行宽度
     */
    public static void drawText(Canvas canvas, String text, PositionBean position, int width, TextStyleBean textStyle) {
        draw(canvas, text, position.getLeft(), position.getTop(), width, textStyle, Layout.Alignment.ALIGN_NORMAL);
    }

    /**
     * 在 0 到 width 之间水平居中写字，纵向从 position 的 top 开始，position 的 left 不起作用
     */
    public static void drawTextHorizontallyCentered(Canvas canvas, String text, PositionBean position, int width, TextStyleBean textStyle) {
        draw(canvas, text, 0, position.getTop(), width, textStyle, Layout.Alignment.ALIGN_CENTER);
    }

    private static void draw(Canvas canvas, String text, int left, int top, int width, TextStyleBean textStyle,
                             Layout.Alignment alignment) {
        if (text == null || text.isEmpty()) {
            return;
        }
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        if (textStyle != null) {
            if (textStyle.getFontSize() > 0) {
                paint.setTextSize(textStyle.getFontSize());
            }
            if (textStyle.isBold()) {
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setFakeBoldText(true);
            }
            if (textStyle.isItalic()) {
                paint.setTextSkewX(-0.25f);
            }
            paint.setUnderlineText(textStyle.isUnderline());
            paint.setStrikeThruText(textStyle.isLineThrough());
        }
        StaticLayout layout = new StaticLayout(text, paint, Math.max(1, width), alignment, 1.0f, 0f, false);
        canvas.save();
        canvas.translate(left, top);
        layout.draw(canvas);
        canvas.restore();
    }
}
