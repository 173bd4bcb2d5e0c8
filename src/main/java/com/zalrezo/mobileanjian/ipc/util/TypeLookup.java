package com.zalrezo.mobileanjian.ipc.util;

import com.zalrezo.mobileanjian.ipc.proto.Ipc;
import com.zalrezo.mobileanjian.ipc.proto.ShellExecutor;

import java.util.HashMap;

public final class TypeLookup
{
    private static final HashMap typeMap = new TypeNameMap();

    public static Ipc.FundType lookupType(String s)
    {
        return ShellExecutor.isBlank(s) ? Ipc.FundType.VOID : (Ipc.FundType) typeMap.get(s);
    }
}
