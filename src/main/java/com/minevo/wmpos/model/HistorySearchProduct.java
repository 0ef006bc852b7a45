/*
 * Wraps the recent-search product list. The list starts empty, and the getter hands out that same
 * list object, so edits made through it change this object's history. The setter replaces the
 * list, and it accepts null.
 */
package com.minevo.wmpos.model;

import com.minevo.wmpos.model.swagger.StoreProductDTO;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史商品，最新的在前
 */
public class HistorySearchProduct {
    private List<StoreProductDTO> historySearchProductList = new ArrayList<>();

    public List<StoreProductDTO> getHistorySearchProductList() {
        return historySearchProductList;
    }

    public void setHistorySearchProductList(List<StoreProductDTO> historySearchProductList) {
        this.historySearchProductList = historySearchProductList;
    }
}
