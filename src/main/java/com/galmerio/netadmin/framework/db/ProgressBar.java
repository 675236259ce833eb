package com.galmerio.netadmin.framework.db;

import java.io.File;
import java.util.Date;

/**
 * This class is to show the restore percentage
 */
public class ProgressBar extends Thread {

    private static long ONE_MINUTE = 60 * 1000;
    private static long HALF_MINUTE = 30 * 1000;
    public static long SLEEP_TIME = HALF_MINUTE;
    private static long mbyte = 1024 * 1024;
    private static long compression = 50;//the compression is 50 : 1
    private static long loopCount = 100;//to show progress bar for 100 times, which will be a 100%
    private static long rate = 10;//for normal situation, in one minute the database should dump 10M data

    public String data = null;

    public ProgressBar(String name) {
        data = name;
        setSleepTime(name);
    }

    /**
     * The sleep time of every loop is basically according to the dumped file size
     * <br> accord to the dynamic sleep time, the progress bar can show synchronously with the copy progress as possible
     * @param data: the file to be restored
     */
    private void setSleepTime(String data) {
        // Example: a 2 MB file gives 2*50 = 100, 100/10 = 10, then 10*60000/100 = 6000 ms per
        // step.
        File file = new File(data);
        // SLEEP_TIME is static, so a missing file keeps the value left by an earlier instance.
        if (file.exists()) {
            long size = file.length();
            long msize = (size / mbyte) * compression;
            SLEEP_TIME = msize / rate;
            SLEEP_TIME = (SLEEP_TIME * ONE_MINUTE) / loopCount;
        }

        // Files under 1 MB give 0 and fall back to 30 seconds.
        if (SLEEP_TIME == 0) {
            SLEEP_TIME = HALF_MINUTE;
        }

    }

    public void run() {
        showProgressBar();
    }

    /**
     * To show progress bar
     */
    public void showProgressBar() {

        String progressString = " ";
        // 101 steps, 0 to 100, each printed after one sleep; the leading \r overwrites the same
        // line.
        for (int i = 0; i <= 100; i++) {
            progressString = "\r" + progressBar(i) + i + "% done";
            try {
                Thread.sleep(SLEEP_TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
            System.out.print(progressString);

        }
        System.out.println("\nRestore finished at " + new Date());

    }

    /**
     * To calculate the progress bar according to percentage
     * @param i: the percentage
     * @return the string of progress bar
     */
    public String progressBar(int i) {
        StringBuilder sb = new StringBuilder();
        // Each of the 50 characters stands for 2 percent; i = 37 gives 18 '=' and 32 spaces.
        int x = i / 2;
        String emptyString = " ";
        String equalSign = "=";

        sb.append("|");
        for (int k = 0; k < 50; k++) {
            if (x <= k) {
                sb.append(emptyString);
            } else {
                sb.append(equalSign);
            }
        }
        sb.append("|");
        return sb.toString();
    }

}
