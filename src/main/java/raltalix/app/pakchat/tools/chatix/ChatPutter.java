/*
 * Posts a message to a room. The constructor stores the room and text, and doInBackground sends
 * them as the room and msg parameters of a "put" request. It returns the reply's data string, or
 * null on any failure or a response other than OK.
 */
package raltalix.app.pakchat.tools.chatix;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ChatPutter extends Chatter<Void, Void, String> {

    private final String msg;
    private final String room;

    public ChatPutter(Context context, String room, String msg) {
        super(context, "put");
        this.room = room;
        this.msg = msg;
    }

    @Override
    protected String doInBackground(Void unused) {
        String data = null;
        try {
            // Room and msg come first in the query; Chatter.getQuery appends method, uid, name and
            // phone after them.
            String result = readFromServer(
                    getPair("room", room),
                    getPair("msg", msg)
            );
            Log.d("CHATIX_APP", "result: " + result);
            JSONObject jsonObject = JSON.parseObject(result);
            String response = jsonObject.getString("response");
            if ("OK".equalsIgnoreCase(response) || "ok".equalsIgnoreCase(response)) {
                data = jsonObject.getString("data");
            }
        } catch (Exception ignore) {}
        return data;
    }
}
