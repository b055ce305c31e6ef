/*
 * Records which house cards the logged-in user has already sent to each agent, and uses that
 * record to decide whether a chat opens with a full house card or only a message. The record lives
 * in an app-private file as one JSON line, and a second file holds reply records in the same way.
 * Readers open the file, parse its first line into TimVo or TimReplyVo, and filter by the phone
 * stored in preferences under "phone". Savers read the whole model, change it in memory and
 * rewrite the file. sendTimCard and sendHouseCard query getTimData first and save a record only
 * when none exists.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.galveren.tim.chat.ChatActivity;
import com.galveren.tim.helper.CustomMessage;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.TimReplyVo;
import com.tencent.qcloud.tim.uikit.modules.message.TimVo;

import com.galveren.basic_lib.utils.PreferenceUtils;
import app.AppContext;
import app.util.HouseStatHelper;
import com.base.android.util.JsonUtil;
import com.base.android.util.StringUtils;
import com.base.android.util.DateUtils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class TimSendUtil {

    /**
     * Name of the private file that holds the serialized TimVo, shared by every house-record
     * reader and by saveTimData.
     */
    private static String TAG_TIM_MODEL = "qj_tim";
    /**
     * Name of the private file that holds the serialized TimReplyVo, shared by getTimReplyData,
     * getTimReplyVoData and saveTimReplyData.
     */
    private static String TAG_TIM_REPLY_MODEL = "qj_tim_reply";
    private static final String TAG = "TimSendUtil";

    /**
     * 获取上一次最后发送的房源数据
     */
    public static TimVo.Tim.Agent getLastTimData(Context context, String agentId, String houseType) {
        FileInputStream  inputStream = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        TimVo.Tim.Agent tim = null;
        try {
            // openFileInput throws FileNotFoundException when the file has never been written, so
            // a missing file goes to the catch block rather than the null branch, and the method
            // returns null.
            inputStream = context.openFileInput(TAG_TIM_MODEL);
            if (inputStream != null) {
                isr = new InputStreamReader(inputStream);
                br = new BufferedReader(isr);
                // Only the first line is parsed; this works because the save methods write the
                // whole model with no line break.
                TimVo timVo = JsonUtil.fromJson(br.readLine(), TimVo.class);
                // There is no break, so if several Tim entries match, the last one wins. Like
                // getTimData, this filters by the stored phone. An empty aList makes get(-1)
                // throw; that is swallowed and leaves the earlier match or null.
                for (TimVo.Tim item : timVo.getList()) {
                    if (item.getAgentId().equals(agentId) && item.getType().equals(houseType) && item.getUserPhone().equals(PreferenceUtils.getString("phone"))) {
                        tim = item.getAList().get(item.getAList().size() - 1);
                    }
                }
                // The same streams are closed again in finally; closing an already-closed Java
                // stream has no effect, so this double close is harmless.
                br.close();
                isr.close();
                inputStream.close();
            }else {
                return null;
            }
        } catch (Exception e) {

        } finally {
            try {
                if (br != null) {
                    br.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
            }
        }
        return tim;
    }
    /**
     * 查找房源数据
     */
    public static TimVo.Tim.Agent getTimData(Context context, String agentId, String houseType, String houseId) {
        FileInputStream  inputStream = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        TimVo.Tim.Agent target = null;
        try {
            inputStream = context.openFileInput(TAG_TIM_MODEL);
            if (inputStream != null) {
                isr = new InputStreamReader(inputStream);
                br = new BufferedReader(isr);
                TimVo timVo = JsonUtil.fromJson(br.readLine(), TimVo.class);
                // The outer loop has no break, so a match under a later Tim with the same agent,
                // type and phone replaces an earlier one. The inner break only stops at the first
                // Agent with the requested houseId inside one Tim.
                for (TimVo.Tim tim : timVo.getList()) {
                    if (tim.getAgentId().equals(agentId) && tim.getType().equals(houseType) && tim.getUserPhone().equals(PreferenceUtils.getString("phone"))) {
                        for (TimVo.Tim.Agent agent : tim.getAList()) {
                            if (agent.getHouseId().equals(houseId)) {
                                target = agent;
                                break;
                            }
                        }
                    }
                }
                br.close();
                isr.close();
                inputStream.close();
            }else {
                // Returns null both here and when nothing matches, so callers cannot tell "no
                // file" from "house not recorded".
                return null;
            }
        } catch (Exception e) {

        } finally {
            try {
                if (br != null) {
                    br.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
            }
        }
        return target;
    }

    /**
     * Returns the whole parsed model, or null when the file is missing or unreadable; saveTimData
     * relies on that null to start a fresh model.
     */
    public static TimVo getTimVoData(Context context) {
        FileInputStream  inputStream = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        TimVo timVo = null;
        try {
            inputStream = context.openFileInput(TAG_TIM_MODEL);
            if (inputStream != null) {
                isr = new InputStreamReader(inputStream);
                br = new BufferedReader(isr);
                timVo = JsonUtil.fromJson(br.readLine(), TimVo.class);
                br.close();
                isr.close();
                inputStream.close();
            }else {
                return null;
            }
        } catch (Exception e) {

        } finally {
            try {
                if (br != null) {
                    br.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
            }
        }
        return timVo;
    }

    /**
     * A reply record matches only when agentId, the stored phone and createTime are all equal as
     * exact strings. The break returns the first such record even if duplicates were saved.
     */
    public static TimReplyVo.TimReply getTimReplyData(Context context, String agentId, String createTime) {
        FileInputStream  inputStream = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        TimReplyVo.TimReply target = null;
        try {
            inputStream = context.openFileInput(TAG_TIM_REPLY_MODEL);
            if (inputStream != null) {
                isr = new InputStreamReader(inputStream);
                br = new BufferedReader(isr);
                TimReplyVo timReplyVo = JsonUtil.fromJson(br.readLine(), TimReplyVo.class);
                for (TimReplyVo.TimReply item : timReplyVo.getList()) {
                    if (item.getAgentId().equals(agentId) && item.getUserPhone().equals(PreferenceUtils.getString("phone")) && item.getCreateTime().equals(createTime)){
                        target = item;
                        break;
                    }
                }
                br.close();
                isr.close();
                inputStream.close();
            }else {
                return null;
            }
        } catch (Exception e) {

        } finally {
            try {
                if (br != null) {
                    br.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
            }
        }
        return target;
    }

    /**
     * Reads the whole reply model in the same way as getTimVoData, yielding null on a missing or
     * unreadable file so saveTimReplyData can start from an empty list.
     */
    public static TimReplyVo getTimReplyVoData(Context context) {
        FileInputStream  inputStream = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        TimReplyVo timReplyVo = null;
        try {
            inputStream = context.openFileInput(TAG_TIM_REPLY_MODEL);
            if (inputStream != null) {
                isr = new InputStreamReader(inputStream);
                br = new BufferedReader(isr);
                timReplyVo = JsonUtil.fromJson(br.readLine(), TimReplyVo.class);
                br.close();
                isr.close();
                inputStream.close();
            }else {
                return null;
            }
        } catch (Exception e) {

        } finally {
            try {
                if (br != null) {
                    br.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
            }
        }
        return timReplyVo;
    }

    public static boolean isInteger(String str) {
        // An optional sign followed by any number of digits matches, so "123" and "-7" pass, and a
        // lone sign passes too, while any letter or underscore, as in "a1", fails.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 保存房源数据（去重）
     */
    public static void saveTimData(Context context, TimVo.Tim tim) {
        FileOutputStream outputStream = null;
        OutputStreamWriter writer = null;
        BufferedWriter bw = null;
        // The model must be read before openFileOutput, because MODE_PRIVATE truncates the file on
        // open and a later read would find it empty.
        TimVo timVo = getTimVoData(context);

        try {
            outputStream = context.openFileOutput(TAG_TIM_MODEL, Context.MODE_PRIVATE);
            if (outputStream == null) {
                return;
            }
            writer = new OutputStreamWriter(outputStream);
            bw = new BufferedWriter(writer);
            // A null model means the file was missing or unreadable; starting from an empty list
            // means any unreadable content is replaced by this single write.
            if (timVo == null) {
                timVo = new TimVo(new ArrayList<TimVo.Tim>());
            }
            boolean merged = false;
            // Merging matches on agentId, type and phone, as getTimData looks them up. The new
            // Agent entries are appended to the first matching Tim without checking houseId, so
            // callers look the house up with getTimData first.
            for (TimVo.Tim item : timVo.getList()) {
                if (item.getAgentId().equals(tim.getAgentId()) && item.getType().equals(tim.getType()) && item.getUserPhone().equals(tim.getUserPhone())) {
                    item.getAList().addAll(tim.getAList());
                    merged = true;
                    break;
                }
            }
            // With no existing group for this agent, type and phone, the whole Tim, with its own
            // aList, becomes a new group.
            if (!merged) {
                timVo.getList().add(tim);
            }
            // The JSON is written with no trailing newline, so the readers' single readLine gets
            // the whole model.
            bw.write(JsonUtil.toJson(timVo));
            bw.close();
            writer.close();
            outputStream.close();
        } catch (Exception e) {

        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (writer != null) {
                    writer.close();
                }
                if (bw != null) {
                    bw.close();
                }
            } catch (Exception e) {
            }
        }
    }

    public static void saveTimReplyData(Context context, TimReplyVo.TimReply timReply) {
        FileOutputStream outputStream = null;
        OutputStreamWriter writer = null;
        BufferedWriter bw = null;
        // Read before openFileOutput for the same reason as in saveTimData: opening in
        // MODE_PRIVATE empties the file.
        TimReplyVo timReplyVo = getTimReplyVoData(context);
        try {
            outputStream = context.openFileOutput(TAG_TIM_REPLY_MODEL, Context.MODE_PRIVATE);
            if (outputStream == null) {
                return;
            }
            writer = new OutputStreamWriter(outputStream);
            bw = new BufferedWriter(writer);
            if (timReplyVo == null) {
                timReplyVo = new TimReplyVo(new ArrayList<TimReplyVo.TimReply>());
            }
            // Replies are appended without any duplicate check, so two records with the same
            // agentId and createTime can coexist and getTimReplyData returns the first.
            timReplyVo.getList().add(timReply);
            bw.write(JsonUtil.toJson(timReplyVo));
            bw.close();
            writer.close();
            outputStream.close();
        } catch (Exception e) {

        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (writer != null) {
                    writer.close();
                }
                if (bw != null) {
                    bw.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Opens a one-to-one chat whose peer id is "shaoxing_" followed by agentId, passing the card
     * and no text message. For example, agentId "88" opens the chat with "shaoxing_88".
     */
    public static void sendChat(String agentName, String agentId, CustomMessage customMessage, String content) {
        ChatActivity.C2CChat(agentName, "shaoxing_" + agentId, customMessage, null, content);
    }

    /**
     * 发送 只有文本
     */
    public static void sendTextChat(String agentName, String agentId, String message, String content) {
        // Same peer id as sendChat, but passes the text message and a null card.
        ChatActivity.C2CChat(agentName, "shaoxing_" + agentId, null, message, content);
    }

    @SuppressLint("SimpleDateFormat")
    public static void sendLocalChat(IChatLayout layout, CustomMessage customMessage, MessageInfo messageInfo) {
    }

    /**
     * On the first send of a house to an agent under the current phone, a record is saved and the
     * full card is sent. Once the house is recorded, a repeat send does not carry the card again.
     */
    public static void sendTimCard(Context context, String agentId, String agentName, CustomMessage customMessage, String houseType, String content) {
        TimVo.Tim.Agent tim = getTimData(context, agentId, houseType, customMessage.houseId);
        if (tim == null) {
            ArrayList<TimVo.Tim.Agent> aList = new ArrayList<>();
            aList.add(new TimVo.Tim.Agent(
                    customMessage.houseId, houseType, DateUtils.getNowString()
            ));
            // The record is saved before the chat opens, so the house counts as sent even if the
            // chat step fails. The Agent entry is stamped with DateUtils.getNowString.
            saveTimData(context, new TimVo.Tim(agentId, houseType, aList, PreferenceUtils.getString("phone")));
            // Arguments are passed as (agentName, agentId), so sendChat receives agentId second and
            // prefixes it with "shaoxing_".
            sendChat(agentName, agentId, customMessage, content);
        } else {
            // For a house already recorded: if cardType is 5 and cardContent is non-empty, that
            // text is sent instead of the card. Otherwise, for example with cardType 3, sendChat
            // receives a null card and only content is passed.
            if (customMessage.cardType == 5 && !StringUtils.isEmpty(customMessage.cardContent)) {
                sendTextChat(agentName, agentId, customMessage.cardContent, content);
            } else {
                sendChat(agentName, agentId, null, content);
            }
        }
    }

    public static void sendMessageAssistant(IChatLayout layout, CustomMessage imMsgData) {
        HouseStatHelper helper = new HouseStatHelper();
        // getInt returns the stored preference; only the value 2 takes the report-and-tip path,
        // and every other value, including an unset one, takes the assistant-card path.
        int assignMethod = PreferenceUtils.getInt("assignMethod");
        if (assignMethod == 2) {
            // The report and the tip happen only when the chat peer id is all digits (see
            // isInteger), so a non-numeric id skips both while the conversation report below still
            // runs.
            if (isInteger(layout.getChatInfo().getId())) {
                // classCode "4" is reported as a new house
                String type = "4".equals(imMsgData.classCode) ? "new" : "house";
                helper.reportHouse(layout.getChatInfo().getId(), imMsgData.houseId, type);
                CustomMessage tipsMessage = new CustomMessage();
                // The tip is a CustomMessage with cardType -2, turned into a tips MessageInfo and
                // shown through sendLocalMessage to the current chat id.
                tipsMessage.cardType = -2;
                tipsMessage.cardContent = "经纪人正忙,系统提示将为您推荐其他经纪人解答";
                MessageInfo messageInfo = MessageInfoUtil.buildTipsMessage(tipsMessage);
                layout.sendLocalMessage(messageInfo, layout.getChatInfo().getId(), false);
            }
        } else {
            // The assistant card is a CustomMessage with cardType -1 that wraps the incoming
            // imMsgData, so the card carries the original house data. It is serialized with Gson
            // and shown locally with the peer id as its agentId.
            CustomMessage assistantMessage = new CustomMessage();
            assistantMessage.cardType = -1;
            assistantMessage.cardContent = "经纪人正忙，未能及时回复，您可咨询其他经纪人";
            assistantMessage.customMessage = imMsgData;
            assistantMessage.agentId = layout.getChatInfo().getId();
            layout.sendLocalMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(assistantMessage), "[消息助手]"), assistantMessage.agentId, false);
        }
        // Runs on both branches, reporting the chat peer id together with the currently logged-in
        // IM user.
        helper.reportConversation(layout.getChatInfo().getId(), V2TIMManager.getInstance().getLoginUser());
    }


    public static void sendHouseCard(IChatLayout layout, CustomMessage imMsgData, String houseType) {
        // Same lookup as sendTimCard, but it is keyed on the chat's peer id as-is (no prefix is
        // added) and uses the application context.
        TimVo.Tim.Agent tim = getTimData(AppContext.getContext(), layout.getChatInfo().getId(), houseType, imMsgData.houseId);

        // If the house is already recorded for this peer, type and phone, the method sends nothing
        // at all.
        if (tim == null) {
            ArrayList<TimVo.Tim.Agent> aList = new ArrayList<>();
            aList.add(new TimVo.Tim.Agent(
                    imMsgData.houseId, houseType, DateUtils.getNowString()
            ));
            saveTimData(AppContext.getContext(), new TimVo.Tim(layout.getChatInfo().getId(), houseType, aList, PreferenceUtils.getString("phone")));

            // The whole CustomMessage is serialized with Gson as the custom payload and sent
            // through the layout as a normal message, unlike the local-only messages in
            // sendMessageAssistant.
            MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(imMsgData), "[房源消息]");
            layout.sendMessage(messageInfo, false);
        }
    }
}
