/*
 * Contract hub with a banner and an icon grid whose tap position selects a web page, an activity
 * or a ContractViewModel request. Requests return LiveData that is observed with the activity as
 * owner, and each result leads to a navigation. The pay and account flows are also static methods
 * taking any FragmentActivity and ContractViewModel, so other screens can run them. Pay-page links
 * are built by Base64-encoding the returned access token and adding it to the URL with fixed query
 * parameters.
 */
package com.dalmevio.tangshan.controller.mine.contract;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.galveren.basic_lib.base.BaseActivity;
import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.controller.mine.contract.account.MyAccountActivity;
import com.dalmevio.tangshan.controller.mine.contract.contract.MyContractActivity;
import com.dalmevio.tangshan.controller.mine.contract.deal.DealActivity;
import com.dalmevio.tangshan.controller.webview.WebViewActivity;
import com.dalmevio.tangshan.model.bo.data.WebViewData;
import com.dalmevio.tangshan.model.vo.IconItem;
import com.dalmevio.tangshan.model.vo.PageUrlVO;

import com.galveren.basic_lib.utils.PreferenceUtils;
import com.galveren.basic_lib.utils.ActivityNavigator;
import com.galveren.basic_lib.utils.DialogUtils;
import com.galveren.basic_lib.utils.ImageLoader;
import app.network.api.AppApi;
import com.base.android.util.StringUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.databinding.ContractBinding;
import com.base.android.util.UrlUtils;
import com.app.house.ui.home.grid.menu.ContractMenuPresenter;
import com.app.house.ui.mine.contract.menu.ContractMenuHolder;
import com.app.house.ui.mine.contract.model.ContractViewModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ContractActivity extends BaseActivity<ContractBinding> {


    private ContractViewModel viewModel;
    /**
     * Never assigned or read in the code shown.
     */
    private MyContractActivity contractActivity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract;
    }

    @Override
    public void init() {
        titleBar.setTitle(getString(R.string.mine_contract));
        binding.headerInclude.setTitleBar(titleBar);
        viewModel = new ViewModelProvider(this).get(ContractViewModel.class);
        ImageLoader.loadRoundImage(this, R.drawable.ic_contract_banner, binding.coverImage, 8, R.drawable.ic_home_banner);
        // The holder sets up the RecyclerView and its adapter; the grid's items and click listener
        // are attached through getAdapter below.
        ContractMenuPresenter handler = new ContractMenuHolder(this, binding.recyclerView);
        // The staffId check runs once, when the list is built, so signing in or out later does not
        // change the grid until init runs again.
        ArrayList<IconItem> arrayList = new ArrayList<IconItem>() {{
            add(new IconItem(R.drawable.ic_contract_mycontract, "我的合同"));
            add(new IconItem(R.drawable.ic_contract_progress, "交易进度"));
            add(new IconItem(R.drawable.ic_contract_pay, "支付管理"));
            add(new IconItem(R.drawable.ic_contract_account, "我的账户"));
            if (PreferenceUtils.getInt("staffId") != 0) {
                add(new IconItem(R.drawable.ic_contract_mycontract, "我的合同(考试测试版)"));
            }

        }};
        handler.getAdapter().setNewData(arrayList);
        handler.getAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions follow the list order above: 0 to 3 are the fixed items, and position
                // 4 exists only when a staffId is stored and the fifth item was added.
                switch (position) {
                    case 0:
                        MyContractActivity.startToWebView(ContractActivity.this, AppApi.getFddUrl());
                        break;
                    case 1:
                        ActivityNavigator.getInstance().startActivity(DealActivity.class);
                        break;
                    case 2:
                        // A null PageUrlVO ends in openPageUrl without opening anything.
                        viewModel.getPayPageUrl(PreferenceUtils.getString("phone")).observe(ContractActivity.this,
                                this::openPageUrl);
                        break;
                    case 3:
                        goMyAccountActivity(ContractActivity.this, viewModel);
                        break;
                    case 4:
                        // The loading dialog is shown before the request and closed in openUrl
                        // when the contract URL arrives.
                        final Dialog dialog = DialogUtils.showLoadingDialog(ContractActivity.this, getString(R.string.contract_query_verify));
                        getViewModel(ContractActivity.this).getContractUrl().observe(ContractActivity.this,
                                pageUrl -> {
                                    openUrl(dialog, pageUrl);
                                });
                        break;
                    case 5:
                        //我的合同(考试版本)
                        MyContractActivity.startToWebView(ContractActivity.this, "https://contract.example/#");
                        break;
                    default:
                        break;
                }
            }

            private void openUrl(Dialog dialog, String url) {
                dialog.dismiss();
                WebViewActivity.startToWebView(ContractActivity.this, new WebViewData(url,false));
            }

            // The token is Base64-encoded before use. A LinkedHashMap keeps the three query
            // parameters in insertion order, so equipmentType comes first and accessToken last. If
            // encoding fails the stack trace is printed and no page opens.
            private void openPageUrl(PageUrlVO pageUrlVO) {
                if (null == pageUrlVO) {
                    return;
                }
                String auth = Base64.encodeToString(pageUrlVO.getAccessToken().getBytes(), Base64.DEFAULT);
                Map<String, String> params = new LinkedHashMap<>();
                params.put("equipmentType", "2");
                params.put("extranetPayment", "myAccount");
                params.put("accessToken", auth);
                try {
                    String pageUrlVOUrl = UrlUtils.buildQueryUrl(pageUrlVO.getUrl() + "?", params);
                    WebViewActivity.startToWebView(ContractActivity.this, new WebViewData(pageUrlVOUrl,false));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the activity's viewModel field, which is only set after init has run.
     */
    public static ContractViewModel getViewModel(ContractActivity activity) {
        return activity.viewModel;
    }

    /**
     * The loading dialog is closed on every result, including null. hasIdCard is false only for an
     * empty id card. The idCard extra joins the name, or a fixed placeholder when the name is
     * empty, to the id card with two spaces; name "A" and card "B" give "A  B".
     */
    public static void goMyAccountActivity(FragmentActivity activity,
                                           ContractViewModel viewModel) {
        final Dialog dialog = DialogUtils.showLoadingDialog(activity, activity.getString(R.string.contract_query_verify));
        viewModel.getAccountInfo().observe(activity,
                accountInfoVO -> {
                    dialog.dismiss();
                    if (null == accountInfoVO) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    if (StringUtils.isEmpty(accountInfoVO.getIdCard())) {
                        bundle.putBoolean("hasIdCard", false);
                    } else bundle.putBoolean("hasIdCard", true);
                    bundle.putString("idCard", (StringUtils.isEmpty(accountInfoVO.getName()) ? "暂无信息" : accountInfoVO.getName()) + "  " + accountInfoVO.getIdCard());
                    Intent intent = new Intent();
                    intent.putExtra("bundle", bundle);
                    ActivityNavigator.getInstance().startActivity(MyAccountActivity.class, intent);
                });
    }

    /**
     * Repeats openPageUrl's link building for any FragmentActivity: a null result opens nothing,
     * and an encoding failure only prints the stack trace.
     */
    public static void goPayActivity(FragmentActivity activity,
                                     ContractViewModel viewModel) {
        viewModel.getPayPageUrl(PreferenceUtils.getString("phone")).observe(activity,
                pageUrlVO -> {
                    if (null == pageUrlVO) {
                        return;
                    }
                    String auth = Base64.encodeToString(pageUrlVO.getAccessToken().getBytes(), Base64.DEFAULT);
                    Map<String, String> params = new LinkedHashMap<>();
                    params.put("equipmentType", "2");
                    params.put("extranetPayment", "myAccount");
                    params.put("accessToken", auth);
                    try {
                        String pageUrlVOUrl = UrlUtils.buildQueryUrl(pageUrlVO.getUrl() + "?", params);
                        WebViewActivity.startToWebView(activity, new WebViewData(pageUrlVOUrl, false));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                });
    }

    public static void startContractActivity() {
        // Starts the activity with no extras, since init reads none.
        ActivityNavigator.getInstance().startActivity(ContractActivity.class);
    }
}
