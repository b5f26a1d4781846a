/*
 * Robolectric tests that drive house and building cards and pictures through the IM
 * person-to-person conversation screen and the account-picking message center. Before each test,
 * signIn logs in against the test server, logs the IM client in with the returned token, waits
 * until the IM account matches, and only then records it in DemoCache. Each test then compares
 * message counts per account before and after an action, opens P2PMessageActivity from the intent
 * the action started, lays its list out and reads the newest row. Row clicks and long presses are
 * checked through the intents they start. The last test round-trips the attachments through their
 * JSON form and the custom parser.
 */
package com.example.administrator.housedemo.view.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.AppTestSupport;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.response.LoginResponse;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitBuildingAttachment;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitCustomAttachParser;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitHouseAttachment;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.util.DemoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTestSupport {

    /**
     * IM account id of the signed-in user, kept as a string because IM accounts are strings; the
     * forward test checks it as the sender.
     */
    private String me;

    @Before
    public void signIn() {
        // The app login must come first because its response supplies both the user id and the IM
        // token.
        LoginResponse login = loginAs("13911112222");
        me = login.getUserId() + "";
        NIMClient.getService(AuthService.class).login(new LoginInfo(me, login.getImtoken()));
        // IM login completes asynchronously, so the test polls until the current account equals
        // the user id; DemoCache is set only afterwards.
        waitFor("the IM sign-in", () -> me.equals(NIMClient.getCurrentAccount()));
        DemoCache.setAccount(me);
    }

    private static List<IMMessage> conversation(String account) {
        // Local history for one person-to-person account; tests compare its size before and after
        // an action to prove exactly one message was added.
        return NIMClient.getService(MsgService.class).queryMessages(account);
    }

    private static UikitHouseAttachment houseCard() {
        // As HouseDetailActivity.sendMsg fills it for house 1.
        UikitHouseAttachment card = new UikitHouseAttachment();
        // Id 1 is what the later click must pass on as houseId; the other values are asserted
        // verbatim on the drawn row, tabs included.
        card.setId(1);
        card.setUrl(server.baseUrl() + "files/house1.png");
        card.setBusinessDistrictName("科技园\t科兴科学园\t科兴科学园A栋 精装200平");
        card.setMonthRent("11000元/月");
        card.setRent("5.5元/平米/月");
        card.setRenovation("精装");
        card.setPatternDescription("方正实用");
        card.setRoomOrientation("南");
        card.setLandscapeDescription("城市景观");
        card.setExtensive("200");
        card.setCapacity("可容纳25人");
        return card;
    }

    /** Lays the list out and returns its last row. */
    private static View lastRow(RecyclerView list) {
        // A fixed 1080x1920 measure and layout makes the RecyclerView bind rows; the last row gets
        // a holder only if it falls inside that window, and an empty adapter asks for position -1,
        // so either case returns null and .itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
    }

    private static P2PMessageActivity openConversation(Intent intent) {
        // Checking the target class first makes a wrong destination fail as a plain mismatch
        // before any activity is built; setup() drives it through create, start and resume.
        assertEquals(P2PMessageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(P2PMessageActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        // The cast assumes the id names a TextView in that row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aHouseCardSentToTheBrokerShowsInTheConversationAndOpensTheHouse() {
        // A bare Activity serves as the sender so its shadow records the conversation screen that
        // sendMsgP2 starts.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        int before = conversation("2").size();
        // sendMsgP2 is expected both to store one message for account "2" and to start the chat
        // screen with "account" = "2".
        MyUtils.sendMsgP2(detail, houseCard(), "2");

        assertEquals(before + 1, conversation("2").size());
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals("2", started.getStringExtra("account"));
        P2PMessageActivity chat = openConversation(started);
        View card = lastRow(chat.getRecyclerView());
        assertEquals("科技园\t科兴科学园\t科兴科学园A栋 精装200平", text(card, R.id.tv_address));
        assertEquals("11000元/月", text(card, R.id.tv_price));
        assertEquals("5.5元/平米/月", text(card, R.id.tv_price_1));
        // The three type cells are joined, so "精装" + "方正实用" + "南" must come from renovation,
        // pattern and orientation in that order.
        assertEquals("精装方正实用南", text(card, R.id.tv_type1_1) + text(card, R.id.tv_type1_2) + text(card, R.id.tv_type1_3));
        assertEquals("城市景观200可容纳25人", text(card, R.id.tv_type2_1) + text(card, R.id.tv_type2_2) + text(card, R.id.tv_type2_3));
        ImageView picture = card.findViewById(R.id.img_house);
        // The picture is fetched from the test server's URL in the background, so the test polls
        // until a drawable is set.
        waitFor("the house picture", () -> picture.getDrawable() != null);

        // A tap on the card opens the house screen, passing the card id 1 as houseId.
        click(card.findViewById(R.id.layout));
        Intent house = shadowOf(chat).getNextStartedActivity();
        assertEquals("com.example.administrator.housedemo.view.house.detail.HouseDetailActivity", house.getComponent().getClassName());
        assertEquals(1, house.getIntExtra("houseId", -1));

        // A long press instead opens AccIdListActivity with the whole message as the serializable
        // extra "sendIMMessage"; the capacity field shows the attachment survived the trip.
        card.findViewById(R.id.layout).performLongClick();
        Intent center = shadowOf(chat).getNextStartedActivity();
        assertEquals(AccIdListActivity.class.getName(), center.getComponent().getClassName());
        IMMessage forwarded = (IMMessage) center.getSerializableExtra("sendIMMessage");
        assertEquals(((UikitHouseAttachment) forwarded.getAttachment()).getCapacity(), "可容纳25人");

        // A card whose attachment JSON is flat (no "data" wrapper) is drawn the same way.
        UikitHouseAttachment flat = new UikitHouseAttachment() {
            // Returning packData() alone leaves out the "type"/"data" wrapper, so this card
            // reaches the adapter in the flat form.
            @Override
            public String toJson(boolean send) {
                return packData().toJSONString();
            }
        };
        flat.setBusinessDistrictName("平铺");
        // setNewData replaces the whole list with this one message, so the last row is the flat
        // card.
        chat.getAdapter().setNewData(Collections.singletonList(MessageBuilder.createCustomMessage("2", SessionTypeEnum.P2P, flat)));
        assertEquals("平铺", text(lastRow(chat.getRecyclerView()), R.id.tv_address));
    }

    @Test
    public void aBuildingCardShowsNameAddressAndPriceAndOpensTheBuilding() {
        // Building id 3 must come back as buildingId when the row is tapped; name, address and
        // price are read back from their own cells.
        UikitBuildingAttachment card = new UikitBuildingAttachment();
        card.setBuildingId(3);
        card.setUrl(server.baseUrl() + "files/building3.png");
        card.setOfficeBuildingName("科兴科学园");
        card.setAddress("深南大道9688号");
        card.setAveragePrice("均价150元/㎡/月");
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        MyUtils.sendMsgP2(detail, card, "3");

        P2PMessageActivity chat = openConversation(shadowOf(detail).getNextStartedActivity());
        View row = lastRow(chat.getRecyclerView());
        assertEquals("科兴科学园", text(row, R.id.tv_name));
        assertEquals("深南大道9688号", text(row, R.id.tv_address));
        assertEquals("均价150元/㎡/月", text(row, R.id.tv_price));
        click(row.findViewById(R.id.layout));
        Intent building = shadowOf(chat).getNextStartedActivity();
        assertEquals("com.example.administrator.housedemo.view.building.BuildingDetailActivity", building.getComponent().getClassName());
        assertEquals(3, building.getIntExtra("buildingId", -1));
    }

    @Test
    public void aPictureFromTheOtherSideIsForwardedThroughTheMessageCenterToTheAccountPicked() {
        // An incoming picture is faked by building an image message to "2", marking it as sent
        // from "2" and saving it only to local history.
        IMMessage picture = MessageBuilder.createImageMessage("2", SessionTypeEnum.P2P, new File("stubs/data/files/house2.png"), "户型图.png");
        picture.setFromAccount("2");
        NIMClient.getService(MsgService.class).saveMessageToLocal(picture, false);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), P2PMessageActivity.class).putExtra("account", "2");
        P2PMessageActivity chat = openConversation(open);
        ViewGroup row = (ViewGroup) lastRow(chat.getRecyclerView());
        // Child 0 of the row is expected to be the sender label and child 1 the picture content,
        // which is what takes the long press.
        assertEquals("2", ((TextView) row.getChildAt(0)).getText().toString());

        row.getChildAt(1).performLongClick();
        Intent centerIntent = shadowOf(chat).getNextStartedActivity();
        AccIdListActivity center = Robolectric.buildActivity(AccIdListActivity.class, centerIntent).setup().get();
        assertEquals("消息中心", center.toolbar_title.getText().toString());
        // The message center loads its accounts from the server, so the test waits for at least
        // the three stub accounts.
        waitFor("the accounts", () -> center.recyclerView.getAdapter() != null && center.recyclerView.getAdapter().getItemCount() >= 3);

        EditText search = center.findViewById(R.id.edit_search);
        search.setText("李");
        // The search runs on the IME send action, not on each keystroke, and "李" must narrow the
        // list to one account.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor("the narrowed list", () -> center.recyclerView.getAdapter().getItemCount() == 1);
        View account = lastRow(center.recyclerView);
        assertEquals("经纪人李女士", text(account, R.id.tv_name));

        int before = conversation("3").size();
        // Tapping the account forwards the held picture to account "3": one new image message from
        // the signed-in user, keeping its display name, and a conversation with "3" is started.
        click(account);
        List<IMMessage> three = conversation("3");
        assertEquals(before + 1, three.size());
        IMMessage sent = three.get(three.size() - 1);
        assertEquals(MsgTypeEnum.image, sent.getMsgType());
        assertEquals(me, sent.getFromAccount());
        assertEquals("户型图.png", ((ImageAttachment) sent.getAttachment()).getDisplayName());
        assertEquals("3", shadowOf(center).getNextStartedActivity().getStringExtra("account"));
    }

    @Test
    public void theMessageCenterOpenedWithNoMessageStartsAConversationWithTheAccountTapped() {
        // Built with no extras, the center holds no message to forward, so a tap must only start a
        // conversation.
        AccIdListActivity center = Robolectric.buildActivity(AccIdListActivity.class).setup().get();
        assertNull(center.message);
        waitFor("the accounts", () -> center.recyclerView.getAdapter() != null && center.recyclerView.getAdapter().getItemCount() >= 3);
        int before = conversation("2").size();
        RecyclerView list = center.recyclerView;
        // Called only to lay the list out so position 1 has a view holder; its return value is not
        // needed.
        lastRow(list);
        View wang = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("经纪人王先生", text(wang, R.id.tv_name));
        click(wang);
        // The unchanged count proves nothing was sent to "2" by the tap.
        assertEquals(before, conversation("2").size());
        assertEquals("2", shadowOf(center).getNextStartedActivity().getStringExtra("account"));
    }

    @Test
    public void cardsGoOutWrappedAndComeBackAsTheSameAttachment() {
        UikitHouseAttachment house = houseCard();
        // toJson(true) wraps the fields as {"type":"house","data":{...}}; the parser reads that
        // back into a house attachment whose unwrapped JSON equals the original.
        JSONObject wrapped = JSONObject.parseObject(house.toJson(true));
        assertEquals("house", wrapped.getString("type"));
        assertEquals("南", wrapped.getJSONObject("data").getString("roomOrientation"));
        UikitHouseAttachment back = (UikitHouseAttachment) new UikitCustomAttachParser().parse(house.toJson(true));
        assertEquals(house.toJson(false), back.toJson(false));

        UikitBuildingAttachment building = new UikitBuildingAttachment();
        building.setBuildingId(4);
        building.setAveragePrice("均价90元/㎡/月");
        UikitBuildingAttachment readBack = (UikitBuildingAttachment) new UikitCustomAttachParser().parse(building.toJson(true));
        assertEquals(4, readBack.getBuildingId());
        assertEquals("均价90元/㎡/月", readBack.getAveragePrice());
        // A wrapper with a type the parser does not know, here "text", yields null instead of an
        // attachment.
        assertNull(new UikitCustomAttachParser().parse("{\"type\":\"text\",\"data\":{}}"));

        // The flat form (the fields with no wrapper) reads the same through fromJson.
        UikitHouseAttachment flat = new UikitHouseAttachment();
        // fromJson takes the unwrapped fields directly, the same object found under "data", and
        // must rebuild an identical card.
        flat.fromJson(wrapped.getJSONObject("data"));
        assertEquals(house.toJson(false), flat.toJson(false));
    }
}
