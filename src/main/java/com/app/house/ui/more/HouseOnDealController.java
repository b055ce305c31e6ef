/*
 * Sort header for closed deals, reusing the base sorting and naming dealPrice as the price sort
 * field.
 */
package com.app.house.ui.more;

import android.app.Activity;

import app.databinding.HouseOnDealBinding;

/**
 * 成交房源的排序头
 */
public class HouseOnDealController extends HouseFilterController {

    public HouseOnDealController(Activity activity, HouseOnDealBinding binding, HouseMoreViewModel viewModel) {
        super(activity, binding, viewModel, "dealPrice");
    }
}
