package com.zalrezo.mobileanjian.ipc.util;

import com.zalrezo.mobileanjian.ipc.proto.Ipc;
import com.zalrezo.mobileanjian.ipc.proto.ShellExecutor;

import java.util.HashMap;

public final class TypeLookup
{
    private static final HashMap<String, Ipc.FundType> typeMap = new TypeNameMap();

    /**
     * Blank names map to VOID and unknown names return null; matching is case-sensitive, so "Int"
     * gives null.
     */
    public static Ipc.FundType lookupType(String typeName)
    {
        return ShellExecutor.isBlank(typeName) ? Ipc.FundType.VOID : typeMap.get(typeName);
    }
}
