package com.zalrezo.mobileanjian.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import com.zalrezo.mobileanjian.ipc.command.CommandHandler;
import com.zalrezo.mobileanjian.ipc.proto.Ipc;
import com.zalrezo.mobileanjian.ipc.proto.MessageWrapper;
import com.zalrezo.mobileanjian.ipc.socket.MessageSocket;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class IpcServerTest {
	private static final String NAME = "mobileanjian-ipc-test";

	/**
	 * main never returns, so it runs on a daemon thread that lets the JVM exit after the tests.
	 */
	@BeforeClass
	public static void startServer() {
		Thread thread = new Thread(() -> {
			try {
				IpcServer.main(new String[] { NAME });
			} catch (IOException ioexception) {
				ioexception.printStackTrace();
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	// Connects to the server, waiting for it to listen.
	private static LocalSocket connect() throws Exception {
		// The server binds on another thread, so this tries 51 times, 100 ms apart (about 5 s),
		// before giving up.
		for (int i = 0; ; i++) {
			try {
				LocalSocket localsocket = new LocalSocket();
				localsocket.connect(new LocalSocketAddress(NAME));
				return localsocket;
			} catch (IOException ioexception) {
				if (i == 50)
					throw ioexception;
				Thread.sleep(100);
			}
		}
	}

	/**
	 * A frame is a 4-byte big-endian length followed by the protobuf body.
	 */
	private static Ipc.IpcMessage readAnswer(DataInputStream in) throws IOException {
		byte body[] = new byte[in.readInt()];
		in.readFully(body);
		return Ipc.IpcMessage.parseFrom(body);
	}

	@Test(timeout = 20000)
	public void shellCommandIsAnswered() throws Exception {
		LocalSocket localsocket = connect();
		MessageSocket client = new MessageSocket(localsocket);
		DataInputStream in = new DataInputStream(localsocket.getInputStream());
		client.send(Ipc.IpcMessage.newBuilder().setCmd(CommandHandler.CMD_SHELL)
				.addArgs("echo out").addArgs("echo err >&2").addArgs("exit 3").build());
		Ipc.IpcMessage answer = readAnswer(in);
		assertEquals(3, answer.getResult());
		assertEquals(Arrays.asList("out", "err"), answer.getArgsList());

		// Command 99 gets no answer, so the next read gets the empty shell command's answer,
		// result -1.
		client.send(MessageWrapper.newCommand(99));
		client.send(MessageWrapper.newCommand(CommandHandler.CMD_SHELL));
		assertEquals(-1, readAnswer(in).getResult());
		localsocket.close();
	}

	@Test(timeout = 20000)
	public void negativeLengthClosesConnection() throws Exception {
		LocalSocket localsocket = connect();
		// All 0xff length bytes read as -1; the server must close, and read then returns -1 at end
		// of stream.
		localsocket.getOutputStream().write(new byte[] { -1, -1, -1, -1 });
		assertEquals(-1, localsocket.getInputStream().read());
	}

	@Test(timeout = 20000)
	public void processMessagesEndsWhenPeerCloses() throws Exception {
		// This uses its own name so it does not clash with the server started for the class.
		LocalServerSocket localserversocket = new LocalServerSocket(NAME + "-closed");
		LocalSocket localsocket = new LocalSocket();
		localsocket.connect(new LocalSocketAddress(NAME + "-closed"));
		MessageSocket messagesocket = new MessageSocket(localserversocket.accept());
		// The peer closes first, so processMessages sees end of stream at once and returns.
		localsocket.close();
		messagesocket.processMessages();
		assertFalse(messagesocket.isRunning());
	}
}
