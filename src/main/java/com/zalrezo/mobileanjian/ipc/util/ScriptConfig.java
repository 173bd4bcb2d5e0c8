package com.zalrezo.mobileanjian.ipc.util;

/**
 * Settings for one script run, which toString lists except for unusedCount.
 */
public final class ScriptConfig
{
    public String lcPath = "/mnt/sccard/MobileAnjian/MQTemp/compile.lc";
    public String atcPath = "";
    public String uiCfgPath = "";
    public String appId = "";
    public String imeiCode = "";
    public int unusedCount = 0;
    public int duration = 0;
    /**
     * repeatNum defaults to 1 while the other counters default to 0.
     */
    public int repeatNum = 1;
    public long encryptKey = 0L;
    public boolean isEncrypt = false;

    @Override
    public String toString()
    {
        return (new StringBuilder("=======> Script4Run <====== \nlcPath: ")).append(lcPath).append("\natcPath: ").
                append(atcPath).append("\nuiCfgPath: ").append(uiCfgPath).append("\nappId: ").append(appId).
                append("\nimeiCode: ").append(imeiCode).append("\nduration: ").append(duration).append("\nrepeatNum: ").
                append(repeatNum).append("\nencryptKey: ").append(encryptKey).append("\nisEncrypt: ").append(isEncrypt).append("\n").toString();
    }
}
