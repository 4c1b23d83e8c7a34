/*
 * Builds signed JSON request bodies and reads text or JSON from app assets. toJsonString turns a
 * JSONObject or JSONArray into a fixed text with sorted keys, no spaces and booleans as 1 or 0.
 * generateSign strips the quotes from that text, appends a key and hashes it with md5.
 * buildSignedParams fills fixed x-prefixed header fields, signs the caller's body with a secret
 * built from the method, URL and those header values, then merges everything into one JSON string.
 */
package com.drabenix.rccar.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.drabenix.rccar.R;
import com.drabenix.rccar.app.MainApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiParamUtil {

    /**
     * Writes the text by hand so the output is stable for signing: object keys are visited in
     * sorted order, and each entry gets a leading comma that is stripped at the end. Anything that
     * is neither a JSONObject nor a JSONArray, including null, yields an empty string.
     */
    public static String toJsonString(Object json) {
        String jsonString = "";
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Iterator keys = object.keys();
            ArrayList<String> allKeys = new ArrayList<>();
            while (keys.hasNext()) {
                allKeys.add((String) keys.next());
            }
            // Sorting fixes the key order whatever the insertion order, e.g. {"b":true,"a":"x"}
            // becomes {"a":"x","b":1}.
            Collections.sort(allKeys);
            for (String key : allKeys) {
                try {
                    Object value = object.get(key);
                    if (value instanceof Number) {
                        Number number = (Number) value;
                        jsonString += ",\"" + key + '"' + ':' + number;
                    } else if (value instanceof String) {
                        String string = (String) value;
                        jsonString += ",\"" + key + '"' + ':' + '"' + string + '"';
                    } else if (value instanceof Boolean) {
                        boolean bool = (Boolean) value;
                        jsonString += ",\"" + key + '"' + ':' + (bool ? 1 : 0);
                    } else {
                        jsonString += ",\"" + key + '"' + ':' + toJsonString(value);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // An empty object or array has no entries, so it comes back as an empty string rather
            // than {} or [].
            if (jsonString.length() > 0) {
                jsonString = jsonString.substring(1);
                jsonString = "{" + jsonString + "}";
            }

        } else if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            for (int index = 0; index < array.length(); index++) {
                try {
                    Object value = array.get(index);
                    if (value instanceof JSONObject) {
                        JSONObject object = (JSONObject) value;
                        jsonString += "," + toJsonString(object);
                    } else if (value instanceof Number) {
                        Number number = (Number) value;
                        jsonString += "," + number;
                    } else if (value instanceof String) {
                        String string = (String) value;
                        jsonString += ",\"" + string + '"';
                    } else if (value instanceof Boolean) {
                        boolean bool = (Boolean) value;
                        jsonString += "," + (bool ? 1 : 0);
                    } else {
                        // Any other element, such as a nested JSONArray, is written as its
                        // String.valueOf text inside quotes.
                        jsonString += ",\"" + String.valueOf(value) + '"';
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (jsonString.length() > 0) {
                jsonString = jsonString.substring(1);
                jsonString = "[" + jsonString + "]";
            }
        }
        return jsonString;
    }


    /**
     * Pairs key[i] with value[i] and skips pairs whose value is null. value must be at least as
     * long as key, or the loop throws ArrayIndexOutOfBoundsException; a repeated key keeps the
     * last non-null value.
     */
    public static JSONObject buildJsonObject(String[] key, Object[] value) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (int index = 0; index < key.length; index++) {
            if (value[index] != null) {
                map.put(key[index], value[index]);
            }
        }
        return new JSONObject(map);
    }

    /**
     * Returns null when the asset cannot be opened or parsed, or when its root is not a JSON
     * object; try-with-resources closes the stream in every case.
     */
    public static com.google.gson.JsonObject readJsonAsset(Context context, String fileName) {
        try (InputStream bis = context.getAssets().open(fileName)) {
            return new com.google.gson.JsonParser().parse(
                    new InputStreamReader(bis)
            ).getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String readAssetText(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = null;
        BufferedReader reader = null;
        try {
            am = context.getAssets();
            reader = new BufferedReader(new InputStreamReader(am.open(fileName)));
            String next = "";
            // Lines are joined with no separator, so line breaks are lost; on an IOException the
            // text read so far is returned, possibly empty.
            while (null != (next = reader.readLine())) {
                sb.append(next);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * The hashed text is toJsonString(json) followed by key, with every double quote removed, e.g.
     * {"a":1} and key K give {a:1}K. A null json adds nothing, so the hash then covers only the
     * key; any exception leaves the empty string.
     */
    public static String generateSign(JSONObject json, String key) {
        String sign = "";
        try {
            sign = md5(removeQuotes(toJsonString(json) + key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * map must hold url and body entries, or toString throws NullPointerException. If body fails
     * to parse as JSON, the sign covers only the secret. The random xuuid and the millisecond xts
     * make each call's sign differ.
     */
    public static String buildSignedParams(Map map) {
        Map<String, Object> parameter = new TreeMap<String, Object>();
        String randomId = UUID.randomUUID().toString().trim().replace("-", "");
        String keys[] = {"xappid", "xappversion", "xchannel", "xos",
                "xuuid", "xts", "xsv"};

        // values lines up with keys by index, and this declared order, not the sorted TreeMap
        // order, is the order they are appended to the secret.
        String[] values = new String[]{MainApplication.getInstance().getString(R.string.app_id), "1.2.1", "vivo", "android",
                randomId, System.currentTimeMillis() + "", "2"};
        for (int i = 0; i < keys.length; i++) {
            parameter.put(keys[i], values[i]);
        }

        StringBuffer stringBuilder = new StringBuffer();
        stringBuilder.append("POST");
        // The secret begins with POST and the URL with https replaced by http, so both schemes
        // sign the same text.
        stringBuilder.append((map.get("url").toString()).replace("https", "http"));

        for (String value : values) {
            stringBuilder.append(value);
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(map.get("body").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The sign is computed before the caller's map is merged; because putAll runs after the
        // header fields, a caller entry with a header field's name replaces it.
        parameter.put("xsign", generateSign(jsonObject, stringBuilder.append(Loto.getKey()).toString()));
        // 业务参数
        parameter.putAll(map);

        // Gson writes the TreeMap in sorted key order, and the text is parsed back into a
        // JSONObject; a JSONException leaves an empty result.
        Gson gson = new Gson();
        String sign = gson.toJson(parameter);
        JSONObject jsonObj = null;
        String result = "";
        try {
            jsonObj = new JSONObject(sign);
            result = jsonObj.toString();
            AppLog.logInfo("result.toString() -> " + jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Returns the lowercase hex MD5 of the string's default-charset bytes, always 32 characters,
     * or an empty string for null or empty input.
     */
    public static String md5(final String s) {
        if (TextUtils.isEmpty(s)) return "";
        final String digest_algorithm = "MD5";
        try {
            MessageDigest algorithm = MessageDigest.getInstance(digest_algorithm);
            byte[] messageDigest = algorithm.digest(s.getBytes());
            String h = "";
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF stops negative bytes from sign-extending, and single digits
                // are padded, so byte 0x0A becomes 0a and byte -1 becomes ff.
                String temp = Integer.toHexString(0xFF & aMessageDigest);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                h += temp;
            }
            return h;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String removeQuotes(String origin) {
        return origin.replace("\"", "");
    }

}
