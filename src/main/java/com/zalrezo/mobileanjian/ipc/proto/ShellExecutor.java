package com.zalrezo.mobileanjian.ipc.proto;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class ShellExecutor {
    public int result;
    public String successMsg;
    public String errorMsg;

    public ShellExecutor(int i, String s, String s1) {
        result = i;
        successMsg = s;
        errorMsg = s1;
    }

    public static ShellExecutor executeCommand(String s, boolean flag) {
        boolean flag1 = true;
        String as[] = new String[1];
        as[0] = s;
        return executeCommands(as, flag, flag1);
    }

    // Runs the commands in one su/sh process and collects its stdout and stderr.
    public static ShellExecutor executeCommands(String as[], boolean flag, boolean flag1) {
        if (as == null || as.length == 0)
            return new ShellExecutor(-1, null, null);
        java.io.DataOutputStream dataoutputstream = null;
        java.io.BufferedReader bufferedreader = null;
        java.io.BufferedReader bufferedreader1 = null;
        Process process = null;
        StringBuilder stringbuilder = null;
        StringBuilder stringbuilder1 = null;
        int i = -1;
        try {
            Runtime runtime = Runtime.getRuntime();
            String s1;
            if (flag)
                s1 = "su";
            else
                s1 = "sh";
            process = runtime.exec(s1);
            dataoutputstream = new DataOutputStream(process.getOutputStream());
            String as1[] = as;
            int j = as1.length;
            for (int k = 0; k < j; k++) {
                String s = as1[k];
                if (s != null) {
                    dataoutputstream.write(s.getBytes());
                    dataoutputstream.writeBytes("\n");
                }
            }

            dataoutputstream.writeBytes("exit\n");
            dataoutputstream.flush();
            stringbuilder = new StringBuilder();
            stringbuilder1 = new StringBuilder();
            java.io.BufferedReader bufferedreader2 = new BufferedReader(new InputStreamReader(process.getInputStream()));
            bufferedreader1 = bufferedreader2;
            final java.io.BufferedReader bufferedreader3 = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            bufferedreader = bufferedreader3;
            final StringBuilder stringbuilder2 = stringbuilder1;
            // stderr is read beside stdout, and the process awaited after both, so that no full pipe stops it
            Thread thread = new Thread(() -> {
                try {
                    do {
                        String s3 = bufferedreader3.readLine();
                        if (s3 != null)
                            stringbuilder2.append(s3);
                        else
                            break;
                    } while (true);
                } catch (IOException ioexception2) {
                    ioexception2.printStackTrace();
                }
            });
            thread.start();
            String s2;
            do {
                s2 = bufferedreader2.readLine();
                if (s2 != null)
                    stringbuilder.append(s2);
                else
                    break;
            } while (true);

            i = process.waitFor();
            thread.join();

        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            try {
                if (dataoutputstream != null)
                    dataoutputstream.close();
                if (bufferedreader1 != null)
                    bufferedreader1.close();
                if (bufferedreader != null)
                    bufferedreader.close();
            } catch (IOException ioexception1) {
                ioexception1.printStackTrace();
            }
            if (process != null)
                process.destroy();
        }
        return new ShellExecutor(i, stringbuilder == null ? null : stringbuilder.toString(), stringbuilder1 == null ? null : stringbuilder1.toString());
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().equals("");
    }

    public static boolean isEmpty(Object aobj[]) {
        return aobj == null || aobj.length == 0;
    }

    public static boolean hasNull(Object aobj[]) {
        Object aobj1[] = aobj;
        int i = aobj1.length;
        for (int j = 0; j < i; j++) {
            Object obj = aobj1[j];
            if (obj == null)
                return true;
        }

        return false;
    }

    // Returns the first "model name" entry of /proc/cpuinfo with spaces replaced by underscores.
    public static String getCpuModel() {
        String string = "unknown";
        String s;
        try {
            java.io.BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/cpuinfo")));
            for (; (s = bufferedreader.readLine()) != null; ) {
                if (s.startsWith("model name")) {
                    string = s.split(":")[1].trim();
                    string = string.replaceAll(" ", "_");
                    break;
                }
            }
            bufferedreader.close();
        } catch (FileNotFoundException _ex) {
            string = "unknown";
        } catch (IOException _ex) {
            string = "unknown";
        } catch (Exception _ex) {
            string = "unknown";
        }
        if (string == null)
            return "unknown";
        else
            return string;
    }
}
