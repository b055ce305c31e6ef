/*
 * Sort header for rental listings, reusing the base sorting with price as the price sort field.
 */
package com.app.house.ui.more;

import android.app.Activity;

import app.databinding.HouseOnRentBinding;

/**
 * 在租房源的排序头
 */
public class HouseOnRentController extends HouseFilterController {

    public HouseOnRentController(Activity activity, HouseOnRentBinding binding, HouseMoreViewModel viewModel) {
        super(activity, binding, viewModel, "price");
    }
}
