/*
 * Holds text formatting flags and a font size; the getters keep the is prefix, while the setters
 * drop it.
 */
package com.minevo.wmpos.model.bean;

/**
 * 文字样式，JSON 键为 fontSize、isBold、isItalic、isUnderline、isLineThrough
 */
public class TextStyleBean {
    /**
     * Defaults to 0 when unset.
     */
    private int fontSize;
    /**
     * The fields keep the is prefix because Gson by default keys on field names and reads fields
     * directly. That makes the JSON key isBold, not bold, and renaming a field would change the
     * key.
     */
    private boolean isBold;
    private boolean isItalic;
    private boolean isUnderline;
    private boolean isLineThrough;

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public boolean isBold() {
        return isBold;
    }

    public void setBold(boolean isBold) {
        this.isBold = isBold;
    }

    public boolean isItalic() {
        return isItalic;
    }

    public void setItalic(boolean isItalic) {
        this.isItalic = isItalic;
    }

    public boolean isUnderline() {
        return isUnderline;
    }

    public void setUnderline(boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    public boolean isLineThrough() {
        return isLineThrough;
    }

    public void setLineThrough(boolean isLineThrough) {
        this.isLineThrough = isLineThrough;
    }
}
