package com.zalrezo.mobileanjian.ipc.proto;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Outcome of a shell run: the exit code, plus the joined stdout and stderr text.
 */
public class ShellExecutor {
    public int result;
    public String successMsg;
    public String errorMsg;

    public ShellExecutor(int result, String successMsg, String errorMsg) {
        this.result = result;
        this.successMsg = successMsg;
        this.errorMsg = errorMsg;
    }

    /**
     * Runs a single command, with flag1 always true.
     */
    public static ShellExecutor executeCommand(String command, boolean isRoot) {
        return executeCommands(new String[] {command}, isRoot, true);
    }

    // Runs the commands in one su/sh process and collects its stdout and stderr.
    public static ShellExecutor executeCommands(String commands[], boolean isRoot, boolean flag1) {
        // Null or empty input gives result -1 with both texts null, and no process is started.
        if (commands == null || commands.length == 0)
            return new ShellExecutor(-1, null, null);
        DataOutputStream dataoutputstream = null;
        BufferedReader errorReader = null;
        BufferedReader successReader = null;
        Process process = null;
        StringBuilder successText = null;
        StringBuilder errorText = null;
        // Stays -1 if anything throws before waitFor returns, including an interrupted wait.
        int result = -1;
        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            dataoutputstream = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                if (command != null) {
                    dataoutputstream.write(command.getBytes());
                    dataoutputstream.writeBytes("\n");
                }
            }

            // Without the final exit the shell keeps reading stdin, and stdout never reaches end
            // of stream.
            dataoutputstream.writeBytes("exit\n");
            dataoutputstream.flush();
            successText = new StringBuilder();
            errorText = new StringBuilder();
            successReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            final BufferedReader stderrReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            errorReader = stderrReader;
            final StringBuilder stderrText = errorText;
            // stderr is read beside stdout, and the process awaited after both, so that no full pipe stops it
            Thread thread = new Thread(() -> {
                try {
                    do {
                        String errorLine = stderrReader.readLine();
                        // Lines are joined without separators, so output "a\nb" comes back as
                        // "ab".
                        if (errorLine != null)
                            stderrText.append(errorLine);
                        else
                            break;
                    } while (true);
                } catch (IOException ioexception) {
                    ioexception.printStackTrace();
                }
            });
            thread.start();
            String successLine;
            do {
                successLine = successReader.readLine();
                if (successLine != null)
                    successText.append(successLine);
                else
                    break;
            } while (true);

            result = process.waitFor();
            thread.join();

        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            try {
                if (dataoutputstream != null)
                    dataoutputstream.close();
                if (successReader != null)
                    successReader.close();
                if (errorReader != null)
                    errorReader.close();
            } catch (IOException ioexception1) {
                ioexception1.printStackTrace();
            }
            if (process != null)
                process.destroy();
        }
        // The texts are null only if an exception came before the builders were created.
        return new ShellExecutor(result, successText == null ? null : successText.toString(), errorText == null ? null : errorText.toString());
    }

    /**
     * A string of only whitespace also counts as blank.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().equals("");
    }

    public static boolean isEmpty(Object array[]) {
        return array == null || array.length == 0;
    }

    /**
     * A null array throws NullPointerException, so check isEmpty first.
     */
    public static boolean hasNull(Object array[]) {
        for (Object obj : array) {
            if (obj == null)
                return true;
        }

        return false;
    }

    // Returns the first "model name" entry of /proc/cpuinfo with spaces replaced by underscores.
    public static String getCpuModel() {
        String model = "unknown";
        String line;
        try {
            BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/cpuinfo")));
            while ((line = bufferedreader.readLine()) != null) {
                if (line.startsWith("model name")) {
                    // "model name : ARMv7 Processor" becomes "ARMv7_Processor"; a line without a
                    // colon throws, and the catch yields "unknown".
                    model = line.split(":")[1].trim();
                    model = model.replaceAll(" ", "_");
                    break;
                }
            }
            bufferedreader.close();
        } catch (FileNotFoundException filenotfoundexception) {
            model = "unknown";
        } catch (IOException ioexception) {
            model = "unknown";
        } catch (Exception exception) {
            model = "unknown";
        }
        if (model == null)
            return "unknown";
        else
            return model;
    }
}
