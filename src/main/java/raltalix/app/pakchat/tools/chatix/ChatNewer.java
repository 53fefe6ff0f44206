/*
 * Sends a "newer" request with no extra parameters through Chatter.readFromServer and returns the
 * reply's data field as a string.
 */
package raltalix.app.pakchat.tools.chatix;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ChatNewer extends Chatter<Void, Void, String> {

    public ChatNewer(Context context) {
        super(context, "newer");
    }

    @Override
    protected String doInBackground(Void unused) {
        String data = null;
        try {
            String result = readFromServer();
            Log.d("CHATIX_APP", "result: " + result);
            JSONObject jsonObject = JSON.parseObject(result);
            String response = jsonObject.getString("response");
            // equalsIgnoreCase accepts OK in any letter case, such as "Ok". A missing response
            // compares false, so data stays null, as it does when any step throws.
            if ("OK".equalsIgnoreCase(response) || "ok".equalsIgnoreCase(response)) {
                data = jsonObject.getString("data");
            }
        } catch (Exception ignore) {}
        return data;
    }
}
