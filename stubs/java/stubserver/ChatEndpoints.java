/*
 * Stand-in for the app's backend server: the IM accounts of the message center. An account is a
 * user: accid is the user id (the IM sign-in account), with its nickname and picture.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ChatEndpoints {

    private ChatEndpoints() {
    }

    public static void register(StubServer s) {
        s.get("userInfo/listAccid", ChatEndpoints::listAccid);
    }

    /** Accounts whose nickname contains nickName; all of them when it is empty. */
    private static Object listAccid(Req req) {
        String nickName = req.param("nickName");
        String text = nickName == null ? "" : nickName.trim();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject user : req.store().all("users")) {
            String name = user.getString("nickName");
            if (text.isEmpty() || (name != null && name.contains(text))) {
                JSONObject row = new JSONObject(true);
                row.put("accid", user.getString("id"));
                row.put("nickName", name);
                row.put("icon", user.getString("pictureUrl"));
                out.add(row);
            }
        }
        return out;
    }
}
