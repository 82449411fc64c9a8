/*
 * The three states of the push connection: connected, connecting, and not connected.
 */
package com.lanrelor.push.service;

enum ConnectState {
	CONNECT, CONNECTING, NOT_CONNECT
}
