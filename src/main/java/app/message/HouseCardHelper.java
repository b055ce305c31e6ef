/*
 * Builds the views for custom chat cards decoded into CustomMessage and attaches each one to its
 * message holder. addCustomMessage splits on cardType: values below 100 go to addHouseCard and the
 * rest go to addOwnerCard. addHouseCard builds one of four cards: a phone card (6), an
 * ask-another-agent card (-1), an assign-agent card (8), or a house card for any other value,
 * whose label, bid button and stat page type follow classCode. House cards record a stat through
 * the static statHelper and houseStats, which every card built in the process shares. Taps start
 * detail or bid screens by class name with FLAG_ACTIVITY_NEW_TASK.
 */
package app.message;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galveren.tim.R;
import com.galveren.tim.helper.CustomMessage;
import com.tencent.qcloud.tim.uikit.ActivityManager;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.dalmevio.tangshan.model.vo.CountSubmitOfferVO;
import com.dalmevio.tangshan.model.dto.HouseStatDTO;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TimSendUtil;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

import com.galveren.basic_lib.utils.PreferenceUtils;
import com.galveren.basic_lib.utils.ImageLoader;
import app.AppContext;
import app.viewmodel.HouseBidViewModel;
import app.util.HouseStatHelper;
import app.util.AppLog;
import com.base.android.util.StringUtils;

import java.util.ArrayList;

public class HouseCardHelper {

    private static final String TAG = HouseCardHelper.class.getSimpleName();
    /**
     * A single list shared by every house card, passed to recordHouseStat on each call.
     */
    private static ArrayList<HouseStatDTO> houseStats = new ArrayList<>();
    private static HouseStatHelper statHelper = new HouseStatHelper();

    private static void addHouseCard(ICustomMessageViewGroup parent, CustomMessage data, MessageInfo messageInfo, int position, MessageLayout.OnItemClickListener onItemClickListener, ChatLayout chatLayout) {
        // Inflated with no root, so the layout params come from the holder when the view is added.
        View view  = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.custom_message_house,null,false);
        // The view is added before it is filled in. The setup below still appears because it
        // changes this same view object.
        parent.addMessageContentView(view);
        // Phone card: a tap sends the stored "phone" preference as a text message, and does
        // nothing when chatLayout is null.
        if (data.cardType==6){
            view.findViewById(R.id.llCardPhone).setVisibility(View.VISIBLE);
            view.findViewById(R.id.llHouse).setVisibility(View.GONE);
            view.findViewById(R.id.tvPhone).setOnClickListener(v -> {
                if (chatLayout!=null){
                    chatLayout.sendMessage(MessageInfoUtil.buildTextMessage(PreferenceUtils.getString("phone")),false);
                }
            });
        }else {
            // Runs for every cardType except 6. The top activity must be a ViewModelStoreOwner, or this cast throws
            // ClassCastException.
            HouseBidViewModel houseBidViewModel = new ViewModelProvider((ViewModelStoreOwner)ActivityManager.getActivityManager().getTopActivity()).get(HouseBidViewModel.class);
            // The -1 card shows cardContent and relabels the phone button. A tap reports the ask
            // through askOtherAgent with "isAsk".
            if (data.cardType == -1) {
                view.findViewById(R.id.llCardPhone).setVisibility(View.VISIBLE);
                view.findViewById(R.id.tvTips).setVisibility(View.VISIBLE);
                view.findViewById(R.id.llHouse).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.tvContent)).setText(data.cardContent);
                TextView textView = (TextView) view.findViewById(R.id.tvPhone);
                textView.setText("咨询其他经纪人");
                textView.setOnClickListener(v -> {
                    statHelper.askOtherAgent(data,"isAsk");
                });
            }else if (data.cardType == 8) {
                // Assign-agent card: the avatar falls back to the default head drawable, and a tap
                // opens a chat with the agent through TimSendUtil.
                view.findViewById(R.id.llAssignAgent).setVisibility(View.VISIBLE);
                view.findViewById(R.id.llCardPhone).setVisibility(View.GONE);
                view.findViewById(R.id.llHouse).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.tvAssignTitle)).setText(data.title);
                ImageView ivHead = (ImageView) view.findViewById(R.id.ivHead);
                ImageLoader.load(AppContext.getContext(),
                        data.agentAvatar, ivHead,
                        R.drawable.ic_default_circle_head);
                ((TextView) view.findViewById(R.id.tvName)).setText(data.agentName);
                ((TextView) view.findViewById(R.id.tvAssign)).setOnClickListener(v -> {
                    TimSendUtil.sendChat(data.agentName,data.agentId,null,null);
                });
            }else {
                // House card for every cardType other than -1, 6 and 8.
                GlideEngine.loadTLRCornerImg((ImageView) view.findViewById(R.id.ivHouse),data.imgUrl);
                ((TextView) view.findViewById(R.id.tvTitle)).setText(data.title);
                ((TextView) view.findViewById(R.id.tvSubTitle)).setText(data.subTitle);
                ((TextView) view.findViewById(R.id.tvSalePrice)).setText(data.salePrice);

                TextView tvAvgPrice = (TextView) view.findViewById(R.id.tvAvgPrice);
                // The average price is set only when StringUtils.isEmpty returns false for it. Otherwise the
                // inflated text stays.
                if (!StringUtils.isEmpty(data.avgPrice))tvAvgPrice.setText(data.avgPrice);
                View pointV = view.findViewById(R.id.v);
                TextView tvBid = (TextView) view.findViewById(R.id.tvBid);
                TextView tvHint = (TextView) view.findViewById(R.id.tvHint);
                // Types 1, 2 and 5 hide the hint, and 3 and 4 show their own text. Any other type,
                // such as 7, keeps the hint as inflated.
                switch (data.cardType) {
                    case 1:
                    case 2:
                    case 5:
                        tvHint.setVisibility(View.GONE);
                        break;
                    case 3:
                        tvHint.setText("您对该房源进行了出价");
                        tvHint.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tvHint.setText("您对该房源设置了降价提醒");
                        tvHint.setVisibility(View.VISIBLE);
                        break;
                }
                // With no classCode, the card stops here: no stat is recorded and no bid, click or
                // long-click listener is set.
                if (StringUtils.isEmpty(data.classCode))return;

                HouseStatDTO houseStatDTO = new HouseStatDTO();
                // The id is trimmed before parsing, so " 123 " gives 123. A value such as "A12" is
                // logged and leaves the resource id unset, but the stat is still recorded.
                if (data.houseId != null) {
                    try {
                        houseStatDTO.setResourceId(Integer.parseInt(data.houseId.trim()));
                    } catch (NumberFormatException e) {
                        AppLog.w(TAG, "invalid houseId: " + data.houseId);
                    }
                }
                TextView labelTx = view.findViewById(R.id.tvLabel);
                // Codes "1" to "5" set pageSource "32" and the matching pageType. Code "5" sets no
                // label, so the inflated text stays. Any other code shows the bid button and
                // leaves pageSource and pageType unset.
                switch (data.classCode) {
                    case "1":
                        tvBid.setVisibility(View.GONE);
                        pointV.setVisibility(View.GONE);
                        houseStatDTO.setPageSource("32");
                        houseStatDTO.setPageType(1);
                        labelTx.setText("买房");
                        break;
                    case "2":
                        tvBid.setVisibility(View.VISIBLE);
                        pointV.setVisibility(View.VISIBLE);
                        houseStatDTO.setPageSource("32");
                        houseStatDTO.setPageType(2);
                        labelTx.setText("买房");
                        break;
                    case "3":
                        tvBid.setVisibility(View.GONE);
                        pointV.setVisibility(View.GONE);
                        houseStatDTO.setPageSource("32");
                        houseStatDTO.setPageType(3);
                        labelTx.setText("租房");
                        break;
                    case "4":
                        tvBid.setVisibility(View.VISIBLE);
                        pointV.setVisibility(View.VISIBLE);
                        houseStatDTO.setPageSource("32");
                        houseStatDTO.setPageType(4);
                        labelTx.setText("新楼盘");
                        break;
                    case "5":
                        tvBid.setVisibility(View.GONE);
                        pointV.setVisibility(View.GONE);
                        houseStatDTO.setPageSource("32");
                        houseStatDTO.setPageType(5);
                        break;
                    default:
                        tvBid.setVisibility(View.VISIBLE);
                        pointV.setVisibility(View.VISIBLE);
                        break;

                }

                // A stat is recorded each time this method builds a house card that has a
                // classCode.
                statHelper.recordHouseStat(houseStats, houseStatDTO, houseBidViewModel);
                // This comes after the classCode switch, so cardType 5 hides the bid button even
                // when classCode "2" or "4" has just shown it.
                if (data.cardType == 5) {
                    tvBid.setVisibility(View.GONE);
                    pointV.setVisibility(View.GONE);
                }
                tvBid.setOnClickListener(v -> {
                    // A tap fetches the offer count. The top activity must be a LifecycleOwner, and the bid
                    // screen opens only when the count arrives.
                    houseBidViewModel.getOfferCount(data.houseCode).observe((LifecycleOwner)ActivityManager.getActivityManager().getTopActivity(), (CountSubmitOfferVO countSubmitOfferVO) -> {
                                    Context context = AppContext.getContext();
                                    context.startActivity(new Intent()
                                                    .setClassName(AppContext.getContext(), "com.dalmevio.tangshan.controller.house.house_detail.HouseBidActivity")
                                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    .putExtra("houseCode", data.houseCode)
                                                    .putExtra("bidNum", countSubmitOfferVO.getCount())
                                                    .putExtra("bidPrice", stripPriceUnit(data.salePrice))
                                                    .putExtra("houseId", data.houseId)
                                                    .putExtra("mTIMMsg",data)
                                    );
                                    // Passing zeros for both animations suppresses the transition
                                    // on the current top activity.
                                    ActivityManager.getActivityManager().getTopActivity().overridePendingTransition(0,0);
                            }
                    );
                });
                view.setClickable(true);
                // Opens the detail screen chosen by classCode. "5" and "7" share the community
                // screen, any other code opens nothing, and pageSource is always "32".
                view.setOnClickListener(v -> {
                    String activityName;
                    if (data.classCode == null || data.classCode.isEmpty()) {
                        return;
                    }

                    activityName = "com.dalmevio.tangshan.controller.house.house_detail.";
                    switch (data.classCode) {
                        case "1":
                            activityName += "HouseFirstDetailActivity";
                            v.setVisibility(View.VISIBLE);
                            break;
                        case "2":
                            activityName += "HouseSecondDetailActivity";
                            v.setVisibility(View.VISIBLE);
                            break;
                        case "3":
                            activityName += "HouseRentDetailActivity";
                            v.setVisibility(View.VISIBLE);
                            break;
                        case "4":
                            activityName += "HouseNewDetailActivity";
                            v.setVisibility(View.VISIBLE);
                            break;
                        case "5":
                        case "7":
                            activityName += "HouseCommunityDetailActivity";
                            v.setVisibility(View.VISIBLE);
                            break;
                        default:
                            return;
                    }

                    // Unlike the bid screen, the detail screen gets the card under "houseInfo" and
                    // no separate houseCode.
                    AppContext.getContext().startActivity(new Intent()
                            .setClassName(AppContext.getContext(), activityName)
                            .putExtra("houseInfo", data).putExtra("pageSource", "32").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                });
                // Returning true consumes the long press, so the click listener does not also
                // fire. The message list's listener then handles it, for example to show its menu.
                view.setOnLongClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageLongClick(v, position, messageInfo);
                    }
                    return true;
                });
            }
        }
    }

    /**
     * Removes the last character of price. Null and empty strings come back unchanged, and "1"
     * becomes "".
     */
    private static String stripPriceUnit(String price) {
        if (price == null || price.isEmpty()) {
            return price;
        }
        return price.substring(0, price.length() - 1);
    }

    public static void addCustomMessage(ICustomMessageViewGroup parent, CustomMessage data, MessageInfo messageInfo, int position, MessageLayout.OnItemClickListener onItemClickListener, ChatLayout chatLayout) {
        // The else-if condition always holds once the first test fails, so every cardType reaches
        // exactly one of the two builders.
        if (data.cardType < 100) {
            addHouseCard(parent, data, messageInfo, position, onItemClickListener, chatLayout);
        } else if (data.cardType >= 100) {
            addOwnerCard(parent, data);
        }
    }

    /**
     * Owner card with a fixed local image. A tap opens the ownership help screen with the house
     * type, house code, agent id and house id. No long-click listener is set on this card.
     */
    private static void addOwnerCard(ICustomMessageViewGroup parent, CustomMessage data) {
        View view  = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.custom_message_owner,null,false);
        GlideEngine.loadTLRCornerImg((ImageView) view.findViewById(R.id.ivHouse),R.drawable.message_custom_owner);
        parent.addMessageContentView(view);
        view.setClickable(true);
        view.setOnClickListener(v -> {
            AppContext.getContext().startActivity(new Intent()
                    .setClassName(AppContext.getContext(), "com.dalmevio.tangshan.controller.mine.property.chage_owner.OwnerHelpTransActivity")
                    .putExtra("house_u_type", data.houseType)
                    .putExtra("house_code", data.houseCode)
                    .putExtra("agentId", data.agentId)
                    .putExtra("houseId", data.houseId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });

    }


}
