package com.jin.rainbow.utils.gson;

import com.google.gson.Gson;

public class GSONUtil<T> {
    /** The object that the JSON text describes, or null when it is empty or no JSON of that shape. */
    public T JsonStrToObject(String json, Class<T> c) {
        try {
            return new Gson().fromJson(json, c);
        } catch (Exception e) {
            return null;
        }
    }
}
