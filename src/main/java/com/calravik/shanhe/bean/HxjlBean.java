package com.calravik.shanhe.bean;

/**
 * Reply type of the verification list route, which no screen calls.
 */
public class HxjlBean {
}
