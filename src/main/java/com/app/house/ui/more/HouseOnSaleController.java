/*
 * Sort header for for-sale listings, reusing the base sorting with price as the price sort field.
 */
package com.app.house.ui.more;

import android.app.Activity;

import app.databinding.HouseOnSaleBinding;

/**
 * 在售房源的排序头
 */
public class HouseOnSaleController extends HouseFilterController {

    public HouseOnSaleController(Activity activity, HouseOnSaleBinding binding, HouseMoreViewModel viewModel) {
        super(activity, binding, viewModel, "price");
    }
}
