package com.normevia.laltsq.model;

/** The envelope of every answer: code 200 is success, else message says why. */
public class BaseBean {
    public int code;
    public String message;
}
