/*
 * Asks the server to rename the user by sending the new name as the newName parameter of a
 * "rename" request. It returns the reply's data string, or null when the request or parsing fails
 * or the response isn't OK.
 */
package raltalix.app.pakchat.tools.chatix;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ChatRenamer extends Chatter<Void, Void, String> {

    private final String newName;

    public ChatRenamer(Context context, String newName) {
        super(context, "rename");
        this.newName = newName;
    }

    @Override
    protected String doInBackground(Void unused) {
        String data = null;
        try {
            // Only newName is added here; the name read from shared preferences still goes out in
            // the name parameter.
            String result = readFromServer(getPair("newName", newName));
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
