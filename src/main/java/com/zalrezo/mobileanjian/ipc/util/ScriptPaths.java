package com.zalrezo.mobileanjian.ipc.util;

/**
 * Process-wide mutable paths that stay null until something assigns them.
 */
public final class ScriptPaths{
		public static String secondaryPath = null;
		public static String primaryPath = null;
	
}
