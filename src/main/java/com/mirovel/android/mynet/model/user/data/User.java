/*
 * Stores login credentials plus a separate mynet user name, and converts them to and from JSON
 * under three fixed keys. EMPTY and isEmpty represent a shared "no user" value. create and the
 * two-argument constructor leave mynetUserName null. The no-argument constructor and fromJSON set
 * every field to a string, using "" for missing keys.
 */
package com.mirovel.android.mynet.model.user.data;

import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;
import com.mirovel.android.core.utilities.string.StringUtilities;

import org.json.JSONException;
import org.json.JSONObject;

public class User extends JasonableObjectStringify {
    private String username, password, mynetUserName;

    public static final User EMPTY = new User("", "");

    protected User(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public User() {
        username = "";
        password = "";
        mynetUserName = "";
    }

    public static User create(String username, String password) {
        return new User(username, password);
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getMynetUserName() {
        return mynetUserName;
    }

    public void setMynetUserName(String mynetUserName) {
        this.mynetUserName = mynetUserName;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        username = jsonObject.optString("username", "");
        password = jsonObject.optString("password", "");
        mynetUserName = jsonObject.optString("mynetUserName", "");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("username", username);
        jsonObject.put("password", password);
        jsonObject.put("mynetUserName", mynetUserName);
        return jsonObject;
    }

    public static boolean isEmpty(User user) {
        // A user counts as empty when it is null, is the EMPTY instance itself, or has an empty
        // username, whatever its password holds.
        return user == null || user == EMPTY || StringUtilities.isEmpty(user.username);
    }
}
