/*
 * A greenDAO entity that holds a key, accNo, and twenty nullable text fields, content1 through
 * content20. No method relates one field to another: each getter returns its own field and each
 * setter replaces only that field, with no checks. The all-arguments constructor takes the values
 * in field order, which is also the column order greenDAO builds its table and cursor reads from,
 * in the way ReportStatisticsDao builds ReportStatistics above.
 */
package com.minevo.wmpos.dao.po;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Extra text of a scale product (ingredients, notes, sale control): up to twenty lines kept
 * under the text number (accNo) that products name in their etNo.
 */
@Entity
public class AdditionalText {

    /**
     * accNo is the primary key. As a boxed Long it can be null before insert, and inserting a
     * second row with an accNo already present conflicts on the key.
     */
    @Id
    private Long accNo;
    /**
     * The twenty lines are separate fields, not an array or list. Code that walks every line has
     * to call each getter by name, and a null field means that line holds no text.
     */
    private String content1;
    private String content2;
    private String content3;
    private String content4;
    private String content5;
    private String content6;
    private String content7;
    private String content8;
    private String content9;
    private String content10;
    private String content11;
    private String content12;
    private String content13;
    private String content14;
    private String content15;
    private String content16;
    private String content17;
    private String content18;
    private String content19;
    /**
     * The count of twenty is fixed by these fields. Adding a twenty-first line needs a new field,
     * getter, setter, constructor parameter and a schema change in the generated DAO.
     */
    private String content20;

    /**
     * There are twenty-one positional parameters, twenty of them Strings. Swapping two still
     * compiles, so callers must keep content1 to content20 in order.
     */
    public AdditionalText(Long accNo, String content1, String content2, String content3, String content4, String content5, String content6, String content7, String content8, String content9, String content10, String content11, String content12, String content13, String content14, String content15, String content16, String content17, String content18, String content19, String content20) {
        this.accNo = accNo;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.content5 = content5;
        this.content6 = content6;
        this.content7 = content7;
        this.content8 = content8;
        this.content9 = content9;
        this.content10 = content10;
        this.content11 = content11;
        this.content12 = content12;
        this.content13 = content13;
        this.content14 = content14;
        this.content15 = content15;
        this.content16 = content16;
        this.content17 = content17;
        this.content18 = content18;
        this.content19 = content19;
        this.content20 = content20;
    }

    /**
     * The no-arg constructor leaves accNo and every content field null, to be filled through the
     * setters.
     */
    public AdditionalText() {
    }

    /**
     * The getters and setters store and return values exactly as given. Empty strings and nulls
     * are kept, not normalised.
     */
    public Long getAccNo() {
        return this.accNo;
    }

    public void setAccNo(Long accNo) {
        this.accNo = accNo;
    }

    public String getContent1() {
        return this.content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getContent2() {
        return this.content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public String getContent3() {
        return this.content3;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }

    public String getContent4() {
        return this.content4;
    }

    public void setContent4(String content4) {
        this.content4 = content4;
    }

    public String getContent5() {
        return this.content5;
    }

    public void setContent5(String content5) {
        this.content5 = content5;
    }

    public String getContent6() {
        return this.content6;
    }

    public void setContent6(String content6) {
        this.content6 = content6;
    }

    public String getContent7() {
        return this.content7;
    }

    public void setContent7(String content7) {
        this.content7 = content7;
    }

    public String getContent8() {
        return this.content8;
    }

    public void setContent8(String content8) {
        this.content8 = content8;
    }

    public String getContent9() {
        return this.content9;
    }

    public void setContent9(String content9) {
        this.content9 = content9;
    }

    public String getContent10() {
        return this.content10;
    }

    public void setContent10(String content10) {
        this.content10 = content10;
    }

    public String getContent11() {
        return this.content11;
    }

    public void setContent11(String content11) {
        this.content11 = content11;
    }

    public String getContent12() {
        return this.content12;
    }

    public void setContent12(String content12) {
        this.content12 = content12;
    }

    public String getContent13() {
        return this.content13;
    }

    public void setContent13(String content13) {
        this.content13 = content13;
    }

    public String getContent14() {
        return this.content14;
    }

    public void setContent14(String content14) {
        this.content14 = content14;
    }

    public String getContent15() {
        return this.content15;
    }

    public void setContent15(String content15) {
        this.content15 = content15;
    }

    public String getContent16() {
        return this.content16;
    }

    public void setContent16(String content16) {
        this.content16 = content16;
    }

    public String getContent17() {
        return this.content17;
    }

    public void setContent17(String content17) {
        this.content17 = content17;
    }

    public String getContent18() {
        return this.content18;
    }

    public void setContent18(String content18) {
        this.content18 = content18;
    }

    public String getContent19() {
        return this.content19;
    }

    public void setContent19(String content19) {
        this.content19 = content19;
    }

    /**
     * The last of the twenty lines. Nothing in this class trims or limits the length of the text
     * it stores.
     */
    public String getContent20() {
        return this.content20;
    }

    public void setContent20(String content20) {
        this.content20 = content20;
    }

}
