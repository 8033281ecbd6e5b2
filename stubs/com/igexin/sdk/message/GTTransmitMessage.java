/*
 * Stand-in for the Getui push SDK's GTTransmitMessage payload; nothing sends one here.
 */
package com.igexin.sdk.message;

public class GTTransmitMessage {
}
