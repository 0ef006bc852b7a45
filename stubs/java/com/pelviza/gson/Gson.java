/*
 * Stand-in for the Gson copy the pelviza SDK ships under its own package (not served): it hands
 * the work to the served com.google.gson.Gson.
 */
package com.pelviza.gson;

public class Gson {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
