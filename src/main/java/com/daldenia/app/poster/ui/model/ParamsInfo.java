/*
 * Describes one poster component: an id, a type and a layer string, an editable flag, and three
 * nested parts, namely Size box measurements, Attr styling and content values, and a Logo part.
 * Numeric values arrive as strings and are converted on read through getReturnValue, which
 * truncates decimals and turns anything unparseable into 0, so the numeric getters never throw on
 * bad input. Attr.getHint substitutes the current store short name from AppConfigManager on each
 * read, so its result depends on the login state at call time and not on when the model was
 * filled.
 */
package com.daldenia.app.poster.ui.model;

import android.text.TextUtils;

import com.quarinex.common.function.AppConfigManager;

import model.BaseModel;

import java.math.BigDecimal;

public class ParamsInfo implements BaseModel {
    /**
     * Starts at -1 instead of 0, so an id that was never set reads as -1.
     */
    private int id = -1;
    /**
     * Created eagerly, so getAttr returns a usable object unless setAttr(null) is called; size and
     * logonew have no default and start null.
     */
    private Attr attr = new Attr();
    private Size size;
    private String type;
    private Logo logonew;
    /**
     * Defaults to true, so a component counts as editable until setEdit(false) is called.
     */
    private boolean isEdit = true;
    private String layer;

    /**
     * Converts a numeric string to an int through BigDecimal, truncating toward zero: "12.9" gives
     * 12, "-3.5" gives -3 and "1e2" gives 100. Null, empty, space-padded or non-numeric input
     * throws inside the try and yields 0, as does any other exception. Values outside the int
     * range wrap instead of clamping, because intValue keeps only the low 32 bits, so "3000000000"
     * gives -1294967296.
     */
    public static int getReturnValue(String value) {
        try {
            return new BigDecimal(value).intValue();
        } catch (Exception ingorE) {
            return 0;
        }
    }

    public Attr getAttr() {
        return attr;
    }

    public int getId() {
        return id;
    }

    public String getLayer() {
        return layer;
    }

    public Logo getLogonew() {
        return logonew;
    }

    public Size getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setAttr(Attr attr) {
        this.attr = attr;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public void setLogonew(Logo logonew) {
        this.logonew = logonew;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stores bottom, height, left, top and width as strings and parses each one on every read, so
     * an absent or malformed value reads as 0 and cannot be told apart from an explicit "0".
     */
    public static class Size implements BaseModel {
        private String bottom;
        private String height;
        private String left;
        private String top;
        private String width;

        public int getBottom() {
            return getReturnValue(bottom);
        }

        public int getHeight() {
            return getReturnValue(height);
        }

        public int getLeft() {
            return getReturnValue(left);
        }

        public int getTop() {
            return getReturnValue(top);
        }

        public int getWidth() {
            return getReturnValue(width);
        }

        public void setBottom(String bottom) {
            this.bottom = bottom;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public void setTop(String top) {
            this.top = top;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }

    /**
     * Mixes raw strings, which are returned unchanged, with numeric strings for the radii, the
     * padding and the text size, which go through getReturnValue on read. The fields are public,
     * so reading them directly skips that parsing and also skips the hint substitution done in
     * getHint.
     */
    public static class Attr implements BaseModel {
        public boolean changeWithTheme;
        public boolean strikeThru;
        public String backgourdColor;
        public String backgourdRadius;
        public String textColor;
        public String textSize;
        public String paddingLeft;
        public String paddingTop;
        public String paddingRight;
        public String paddingBottom;
        public String imageRadius;
        public String url;
        public String hint;
        public String textGravity;
        /**
         * Unlike the other numbers, this one is stored as an int and returned as is, so it is 0
         * when absent.
         */
        public int textMaxLines;
        public String key;
        public String fitType;
        public boolean haveEdit = false;

        public String getBackgourdColor() {
            return backgourdColor;
        }

        /**
         * Radius values parse like the padding values: "8" gives 8, while "8px" is not a number
         * and gives 0.
         */
        public int getBackgourdRadius() {
            return getReturnValue(backgourdRadius);
        }

        public String getFitType() {
            return fitType;
        }

        /**
         * Returns "" for a null hint. Otherwise every "#storename" is replaced with the logged-in
         * short name, or removed when that name is empty. The stored hint keeps its placeholder,
         * so each call reflects the current store name.
         */
        public String getHint() {
            if (hint == null) {
                return "";
            }
            String text;
            // The check and the replacement each fetch the short name from AppConfigManager, so
            // both read the login state at the time of the call.
            if (!TextUtils.isEmpty(AppConfigManager.getInstance().getLsLoginInfoModel().getShortName())) {
                text = hint.replace("#storename", AppConfigManager.getInstance().getLsLoginInfoModel().getShortName());
            } else {
                // With no short name the placeholder is dropped: "#storename sale" becomes "
                // sale", which the trim below turns into "sale".
                text = hint.replace("#storename", "");
            }
            // Trimming runs after substitution, so whitespace around the raw hint is removed too,
            // and a hint made only of spaces gives "".
            return text.trim();
        }

        public int getImageRadius() {
            return getReturnValue(imageRadius);
        }

        public String getKey() {
            return key;
        }

        public int getPaddingBottom() {
            return getReturnValue(paddingBottom);
        }

        public int getPaddingLeft() {
            return getReturnValue(paddingLeft);
        }

        public int getPaddingRight() {
            return getReturnValue(paddingRight);
        }

        public int getPaddingTop() {
            return getReturnValue(paddingTop);
        }

        public String getTextColor() {
            return textColor;
        }

        public String getTextGravity() {
            return textGravity;
        }

        public int getTextMaxLines() {
            return textMaxLines;
        }

        /**
         * For example, a textSize of "14.5" reads as 14, and a missing textSize reads as 0.
         */
        public int getTextSize() {
            return getReturnValue(textSize);
        }

        public String getUrl() {
            return url;
        }

        public boolean isChangeWithTheme() {
            return changeWithTheme;
        }

        public boolean isHaveEdit() {
            return haveEdit;
        }

        public boolean isStrikeThru() {
            return strikeThru;
        }

        public void setBackgourdColor(String backgourdColor) {
            this.backgourdColor = backgourdColor;
        }

        public void setBackgourdRadius(String backgourdRadius) {
            this.backgourdRadius = backgourdRadius;
        }

        public void setChangeWithTheme(boolean changeWithTheme) {
            this.changeWithTheme = changeWithTheme;
        }

        public void setFitType(String fitType) {
            this.fitType = fitType;
        }

        public void setHaveEdit(boolean haveEdit) {
            this.haveEdit = haveEdit;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setImageRadius(String imageRadius) {
            this.imageRadius = imageRadius;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setPaddingBottom(String paddingBottom) {
            this.paddingBottom = paddingBottom;
        }

        public void setPaddingLeft(String paddingLeft) {
            this.paddingLeft = paddingLeft;
        }

        public void setPaddingRight(String paddingRight) {
            this.paddingRight = paddingRight;
        }

        public void setPaddingTop(String paddingTop) {
            this.paddingTop = paddingTop;
        }

        public void setStrikeThru(boolean strikeThru) {
            this.strikeThru = strikeThru;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public void setTextGravity(String textGravity) {
            this.textGravity = textGravity;
        }

        public void setTextMaxLines(int textMaxLines) {
            this.textMaxLines = textMaxLines;
        }

        public void setTextSize(String textSize) {
            this.textSize = textSize;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Unlike Size and Attr, every field here is a plain string returned exactly as stored, with no
     * parsing and no defaults.
     */
    public static class Logo implements BaseModel {
        /**
         * TOP and BOTTOM are the string constants "1" and "2", so comparisons against them need
         * String equality, not integer comparison.
         */
        public static final String TOP = "1";
        public static final String BOTTOM = "2";

        private String position;
        private String logo;
        private String mommy;
        private String line;
        private String bgAngle;
        private String bgStart;
        private String bgEnd;

        public String getBgAngle() {
            return bgAngle;
        }

        public String getBgEnd() {
            return bgEnd;
        }

        public String getBgStart() {
            return bgStart;
        }

        public String getLine() {
            return line;
        }

        public String getLogo() {
            return logo;
        }

        public String getMommy() {
            return mommy;
        }

        public String getPosition() {
            return position;
        }

        public void setBgAngle(String bgAngle) {
            this.bgAngle = bgAngle;
        }

        public void setBgEnd(String bgEnd) {
            this.bgEnd = bgEnd;
        }

        public void setBgStart(String bgStart) {
            this.bgStart = bgStart;
        }

        public void setLine(String line) {
            this.line = line;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMommy(String mommy) {
            this.mommy = mommy;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }
}
