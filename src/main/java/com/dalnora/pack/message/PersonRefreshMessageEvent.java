package com.dalnora.pack.message;

/**
 * Bus event posted after a WeChat login, so that screens showing the user's profile refresh it.
 */
public class PersonRefreshMessageEvent {
}
