package com.zalrezo.mobileanjian.ipc;

import android.net.LocalServerSocket;

import com.zalrezo.mobileanjian.ipc.socket.MessageSocket;

import java.io.IOException;

// The daemon's start: serves each connection to the local socket on a thread of its own.
public final class IpcServer {
	public static void main(String args[]) throws IOException {
		// The socket name comes from the first argument, else "mobileanjian"; the tests pass their
		// own name.
		LocalServerSocket localserversocket = new LocalServerSocket(args.length > 0 ? args[0] : "mobileanjian");
		while (true) {
			MessageSocket messagesocket = new MessageSocket(localserversocket.accept());
			// Each connection gets its own thread, so a slow client never holds up accept.
			new Thread(messagesocket::processMessages).start();
		}
	}
}
