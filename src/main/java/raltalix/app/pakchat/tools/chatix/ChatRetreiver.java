/*
 * Fetches a room's chat history with a "get" request and turns the reply's data array into
 * ChatModel objects, in the order the server sent them. Any exception or a response other than OK
 * yields null instead of a list. An empty array yields an empty list.
 */
package raltalix.app.pakchat.tools.chatix;

import android.content.Context;

import raltalix.app.pakchat.models.ChatModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ChatRetreiver extends Chatter<Void, Void, List<ChatModel>> {

    private final String room;

    /**
     * Protected, so only classes in this package or subclasses can create one.
     */
    protected ChatRetreiver(Context context, String room) {
        super(context, "get");
        this.room = room;
    }

    @Override
    protected List<ChatModel> doInBackground(Void unused) {
        List<ChatModel> chats = null;
        try {
            String result = readFromServer(getPair("room", room));
            JSONObject jsonObject = JSON.parseObject(result);
            String response = jsonObject.getString("response");
            if ("OK".equalsIgnoreCase(response) || "ok".equalsIgnoreCase(response)) {
                JSONArray data = jsonObject.getJSONArray("data");
                int size = data.size();
                List<ChatModel> chatList = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    JSONObject item = data.getJSONObject(i);
                    // getLongValue gives 0 for a missing time, while absent string fields come
                    // through as null.
                    chatList.add(new ChatModel(
                            item.getString("icon"),
                            item.getLongValue("time"),
                            item.getString("type"),
                            item.getString("name"),
                            item.getString("text")
                    ));
                }
                // only hand out the list once every entry has been parsed
                chats = chatList;
            }
        } catch (Exception ignore) {}
        return chats;
    }
}
