package com.zalrezo.mobileanjian.ipc.util;

import java.text.SimpleDateFormat;

// Logging is disabled: messages are built but never printed.
public final class LogUtil {
	static {
		new SimpleDateFormat("HH:mm:ss");
	}
	
	public static void noop(){
	}
	
	/**
	 * A null caller throws NullPointerException even though nothing is printed.
	 */
	public static void logInfo(String msg, Class<?> caller) {
		(new StringBuilder()).append(msg).append(" <").append(caller.getSimpleName()).append(">");
	}


	public static void logWarn(String msg, Class<?> caller) {
		(new StringBuilder()).append(msg).append(" <").append(caller.getSimpleName()).append(">");
	}


	public static void logError(String msg, Class<?> caller) {
		(new StringBuilder()).append(msg).append(" <").append(caller.getSimpleName()).append(">");
	}
}
