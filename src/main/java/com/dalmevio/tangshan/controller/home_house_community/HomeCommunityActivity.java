package com.dalmevio.tangshan.controller.home_house_community;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmevio.tangshan.R;
import com.galveren.basic_lib.utils.ActivityNavigator;

/**
 * 小区列表
 */
public class HomeCommunityActivity extends AppCompatActivity {

    public static void startHomeCommunityActivity(String pageSource) {
        ActivityNavigator.getInstance().startActivity(HomeCommunityActivity.class, new Intent().putExtra("pageSource", pageSource));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.community_more_communities);
    }
}
