/*
 * Stand-in for the Getui push SDK's GTCmdMessage payload; nothing sends one here.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
