package com.zalrezo.mobileanjian.ipc.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class ProtoTest {
	@Test
	public void messageWrapperSerializesCommand() throws Exception {
		assertEquals(5, Ipc.IpcMessage.parseFrom(new MessageWrapper(MessageWrapper.newCommand(5)).toBytes()).getCmd());
		// A null message gives null bytes instead of throwing.
		assertNull(new MessageWrapper(null).toBytes());
	}

	@Test(timeout = 20000)
	public void executeCommandRunsShWithoutRoot() {
		// $0 prints the shell's name, showing plain sh ran and not a root shell.
		ShellExecutor shellexecutor = ShellExecutor.executeCommand("echo $0", false);
		assertEquals(0, shellexecutor.result);
		assertEquals("sh", shellexecutor.successMsg);
		// more than a pipe buffer on both streams
		shellexecutor = ShellExecutor.executeCommand("yes a | head -c 200000; yes b | head -c 200000 >&2", false);
		assertEquals(0, shellexecutor.result);
		// 200000 bytes are 100000 "a\n" pairs, so a length of 100000 shows the newlines are not
		// kept.
		assertEquals(100000, shellexecutor.successMsg.length());
		assertEquals(100000, shellexecutor.errorMsg.length());
	}

	@Test
	public void cpuModelComesFromCpuinfo() throws Exception {
		// The first "model name" line's text after the colon, trimmed, with spaces as underscores;
		// "unknown" if there is none.
		String expected = Files.lines(Paths.get("/proc/cpuinfo")).filter(s -> s.startsWith("model name")).findFirst()
				.map(s -> s.split(":")[1].trim().replace(' ', '_')).orElse("unknown");
		assertEquals(expected, ShellExecutor.getCpuModel());
	}

	@Test
	public void blankEmptyAndNullChecks() {
		assertTrue(ShellExecutor.isBlank(null));
		assertTrue(ShellExecutor.isBlank("  "));
		assertFalse(ShellExecutor.isBlank(" a "));
		assertTrue(ShellExecutor.isEmpty(null));
		assertTrue(ShellExecutor.isEmpty(new Object[0]));
		assertFalse(ShellExecutor.isEmpty(new Object[] { "a" }));
		assertTrue(ShellExecutor.hasNull(new Object[] { "a", null }));
		assertFalse(ShellExecutor.hasNull(new Object[] { "a" }));
	}
}
