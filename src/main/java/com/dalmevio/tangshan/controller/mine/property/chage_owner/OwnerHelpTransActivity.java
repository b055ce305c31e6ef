/*
 * Shows the house code for an owner-commissioned transfer. The activity sets its layout and writes
 * the "house_code" string extra into tvHouseCode; it reads no other extra.
 */
package com.dalmevio.tangshan.controller.mine.property.chage_owner;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmevio.tangshan.R;

/**
 * 类名:  OwnerHelpTransActivity
 * 功能:  业主委托过户; extras: house_u_type, house_code, agentId, houseId
 */
public class OwnerHelpTransActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_help_trans);
        ((TextView) findViewById(R.id.tvHouseCode)).setText(getIntent().getStringExtra("house_code"));
    }
}
