package com.zalrezo.mobileanjian.ipc.command;

import com.zalrezo.mobileanjian.ipc.proto.Ipc;
import com.zalrezo.mobileanjian.ipc.proto.ShellExecutor;
import com.zalrezo.mobileanjian.ipc.socket.MessageSocket;
import com.zalrezo.mobileanjian.ipc.util.LogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs the commands read from a MessageSocket one after another on one worker thread.
public final class CommandHandler {
	public static final int CMD_SHELL = 1;

	private final MessageSocket socket;
	/**
	 * One thread keeps commands in arrival order, so answers come back in that order.
	 */
	private final ExecutorService worker = Executors.newSingleThreadExecutor();

	public CommandHandler(MessageSocket socket) {
		this.socket = socket;
	}


	/**
	 * Null messages are dropped. Unknown commands are only logged and get no answer.
	 */
	public final void handleMessage(Ipc.IpcMessage ipcmsg) {
		if (ipcmsg == null)
			return;
		if (ipcmsg.getCmd() == CMD_SHELL)
			worker.execute(() -> runShell(ipcmsg));
		else
			LogUtil.logWarn("unknown command " + ipcmsg.getCmd(), CommandHandler.class);
	}


	// Runs the lines in one sh and answers with the exit code, then stdout and stderr.
	private void runShell(Ipc.IpcMessage ipcmsg) {
		// Each argument becomes one line of the script; the second argument false gives plain sh.
		ShellExecutor shellexecutor = ShellExecutor.executeCommands(ipcmsg.getArgsList().toArray(new String[0]), false, true);
		Ipc.IpcMessage.Builder builder = Ipc.IpcMessage.newBuilder().setCmd(CMD_SHELL).setResult(shellexecutor.result);
		// Stdout comes before stderr, each only when non-null, so a missing one shifts the other
		// to index 0.
		if (shellexecutor.successMsg != null)
			builder.addArgs(shellexecutor.successMsg);
		if (shellexecutor.errorMsg != null)
			builder.addArgs(shellexecutor.errorMsg);
		socket.send(builder.build());
	}


	// Stops the worker once the queued commands are done.
	public final void shutdown() {
		worker.shutdown();
	}
}
