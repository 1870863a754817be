// Stand-in for a Umeng push message.
package com.umeng.message.entity;

public class UMessage {
    public String title;
    public String text;
    public String custom;
}
