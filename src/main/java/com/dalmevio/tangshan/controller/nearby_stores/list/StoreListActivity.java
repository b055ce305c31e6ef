package com.dalmevio.tangshan.controller.nearby_stores.list;

import androidx.appcompat.app.AppCompatActivity;

/**
 * PENDING (issue 6 writes the store list).
 */
public class StoreListActivity extends AppCompatActivity {
}
