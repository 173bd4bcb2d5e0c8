package com.zalrezo.mobileanjian.ipc.util;

import com.zalrezo.mobileanjian.ipc.proto.Ipc;

import java.util.HashMap;

/**
 * Fixed name-to-FundType table filled at construction; "String" is capitalized while the other
 * names are lowercase.
 */
final class TypeNameMap extends HashMap<String, Ipc.FundType>
{
    TypeNameMap()
    {
        put("void", Ipc.FundType.VOID);
        put("boolean", Ipc.FundType.BOOLEAN);
        put("int", Ipc.FundType.INT);
        put("long", Ipc.FundType.LONG);
        put("float", Ipc.FundType.FLOAT);
        put("double", Ipc.FundType.DOUBLE);
        put("String", Ipc.FundType.STRING);
    }
}
