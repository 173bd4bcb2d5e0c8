package com.zalrezo.mobileanjian.ipc.util;

import java.text.SimpleDateFormat;

// Logging is disabled: messages are built but never printed.
public final class LogUtil {
	static {
		new SimpleDateFormat("HH:mm:ss");
	}
	
	public static void noop(){
	}
	
	public static void logInfo(String s, Class class1) {
		(new StringBuilder()).append(s).append(" <").append(class1.getSimpleName()).append(">");
	}


	public static void logWarn(String s, Class class1) {
		(new StringBuilder()).append(s).append(" <").append(class1.getSimpleName()).append(">");
	}


	public static void logError(String s, Class class1) {
		(new StringBuilder()).append(s).append(" <").append(class1.getSimpleName()).append(">");
	}
}
