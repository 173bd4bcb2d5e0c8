package com.zalrezo.mobileanjian.ipc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalrezo.mobileanjian.ipc.proto.Ipc;

import org.junit.Test;

public class UtilTest {
	@Test
	public void lookupTypeMapsNames() {
		String names[] = { "void", "boolean", "int", "long", "float", "double", "String" };
		// This relies on FundType numbers 0 to 6 following the order of names.
		for (int i = 0; i < names.length; i++)
			assertEquals(Ipc.FundType.forNumber(i), TypeLookup.lookupType(names[i]));
		// A blank name maps to VOID, and an unknown name gives null.
		assertEquals(Ipc.FundType.VOID, TypeLookup.lookupType(" "));
		assertNull(TypeLookup.lookupType("char"));
	}

	@Test
	public void scriptConfigShowsDefaults() {
		String s = new ScriptConfig().toString();
		assertTrue(s.contains("lcPath: /mnt/sccard/MobileAnjian/MQTemp/compile.lc\n"));
		assertTrue(s.contains("repeatNum: 1\n"));
	}
}
