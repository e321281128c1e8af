/*
 * Holds a request body string plus a type that says how it was built: raw string, JSON object or
 * form-encoded pairs. Static factories wrap a ready string or JSONObject. The two builders collect
 * name/value pairs in insertion order and, on build, turn them into a JSON object or a URL-encoded
 * form string. Equality compares only the body string.
 */
package com.mirovel.android.core.utilities.request;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.utilities.model.NameValue;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParameters {

    private RequestParametersType requestParametersType;
    private String postBody;

    protected RequestParameters(RequestParametersType requestParametersType, String postBody) {
        this.requestParametersType = requestParametersType;
        this.postBody = postBody;
    }

    public static FormBuilder createFormBuilder() {
        return new FormBuilder();
    }

    public static BasicJSONBuilder createBasicJSONBuilder() {
        return new BasicJSONBuilder();
    }

    public static RequestParameters createString(String postBody) {
        return new RequestParameters(RequestParametersType.STRING, postBody);
    }

    public static RequestParameters createJSON(JSONObject jsonObject) {
        return new RequestParameters(RequestParametersType.JSON, jsonObject.toString());
    }

    public RequestParametersType getRequestParametersType() {
        return requestParametersType;
    }

    public String getPostBody() {
        return postBody;
    }

    @Override
    public String toString() {
        return postBody;
    }


    @Override
    public boolean equals(Object obj) {

        // Two instances with the same body but different types are equal; a null body here, for
        // example from createString(null), throws NullPointerException.
        if (obj instanceof RequestParameters)
            return this.getPostBody().equals(((RequestParameters) obj).getPostBody());

        // For any other type this is Object identity, which returns false.
        return super.equals(obj);
    }


    public static class BasicJSONBuilder {

        private List<NameValue> nameValueList;

        private BasicJSONBuilder() {
            nameValueList = new ArrayList<>();
        }

        public BasicJSONBuilder add(String name, String value) {
            // Values are kept as strings, so the JSON holds only string values; for example,
            // add("n","5") yields {"n":"5"}.
            nameValueList.add(NameValue.c(name, value));
            return this;
        }

        public RequestParameters build() {
            JSONObject jsonObject = new JSONObject();
            for (int i = 0; i < nameValueList.size(); i++) {
                try {
                    // JSONObject.put replaces an existing key, so a name added twice keeps its
                    // last value; a pair that fails is logged and skipped.
                    jsonObject.put(nameValueList.get(i).getName(), nameValueList.get(i).getValue());
                } catch (JSONException e) {
                    FLog.exception("RequestParameters", "", e);
                }
            }
            return new RequestParameters(RequestParametersType.JSON, jsonObject.toString());
        }
    }

    public static class FormBuilder {

        private List<NameValue> nameValueList;

        private FormBuilder() {
            nameValueList = new ArrayList<>();
        }

        public FormBuilder add(String name, Object value) {
            // String.valueOf turns null into the text "null" and numbers into their decimal text.
            nameValueList.add(NameValue.c(name, String.valueOf(value)));
            return this;
        }

        public RequestParameters build() {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < nameValueList.size(); i++) {
                try {
                    // '&' goes before every pair except the first, so the string has no leading or
                    // trailing separator.
                    if (i != 0)
                        stringBuilder.append("&");
                    stringBuilder.append(nameValueList.get(i).getName());
                    stringBuilder.append("=");
                    // Only the value is URL-encoded and the name is written as given; for example,
                    // add("q","a b").add("x",1) builds "q=a+b&x=1".
                    stringBuilder.append(URLEncoder.encode(nameValueList.get(i).getValue(), "UTF-8"));
                } catch (Exception e) {
                    FLog.exception("RequestParameters", "", e);
                }
            }

            return new RequestParameters(RequestParametersType.FORM, stringBuilder.toString());
        }

    }

}
