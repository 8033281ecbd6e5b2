/*
 * Stand-in for the Getui push SDK's GTNotificationMessage payload; nothing sends one here.
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
