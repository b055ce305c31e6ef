package com.shaoxing.zzhf;

/**
 * Ids of the layouts' binding variables, as the data-binding compiler numbers them (sorted by
 * name, _all first). The bindings use handler = 19 and viewModel = 26; the others
 * sit between them in name order.
 */
public class BR {
    public static final int _all = 0;

    public static final int actionHandler = 1;

    public static final int communityInfo = 6;

    public static final int handler = 19;

    public static final int houseInfo = 20;

    public static final int model = 21;

    public static final int presenter = 22;

    public static final int titleBar = 25;

    public static final int viewModel = 26;

    public static final int viewmodel = 27;

    public static final int vm = 28;

    public static final int workBinding = 29;
}
