package com.calravik.shanhe.util.bluetooth;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * ESC/POS output for a 58 mm receipt printer (32 columns). Text is sent in GBK, in which a
 * Chinese character takes two columns.
 */
public class PrintUtils {

    private static final Charset GBK = Charset.forName("GBK");
    private static final int LINE_WIDTH = 32;

    /** GS ! 0x11: double width and height. */
    public static final byte[] DOUBLE_HEIGHT_WIDTH = {0x1d, 0x21, 0x11};
    /** GS ! 0: normal size. */
    public static final byte[] NORMAL = {0x1d, 0x21, 0x00};
    /** ESC a 0: align left. */
    public static final byte[] ALIGN_LEFT = {0x1b, 0x61, 0x00};
    /** ESC a 1: centre. */
    public static final byte[] ALIGN_CENTER = {0x1b, 0x61, 0x01};

    private static OutputStream outputStream;

    public static void setOutputStream(OutputStream stream) {
        outputStream = stream;
    }

    public static void selectCommand(byte[] command) {
        write(command);
    }

    public static void printText(String text) {
        write(text.getBytes(GBK));
    }

    /**
     * One line with left at the start and right at the end.
     */
    public static String printTwoData(String left, String right) {
        return left + spaces(LINE_WIDTH - width(left) - width(right)) + right;
    }

    /**
     * One line with left at the start, middle centred and right at the end.
     */
    public static String printThreeData(String left, String middle, String right) {
        int middleStart = Math.max(LINE_WIDTH / 2 - width(middle) / 2, width(left) + 1);
        String line = left + spaces(middleStart - width(left)) + middle;
        return line + spaces(LINE_WIDTH - width(line) - width(right)) + right;
    }

    /**
     * Printed columns of the text; line breaks take none.
     */
    private static int width(String text) {
        return text.replace("\n", "").replace("\r", "").getBytes(GBK).length;
    }

    private static String spaces(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < Math.max(count, 1); i++) {
            sb.append(' ');
        }
        return sb.toString();
    }

    private static void write(byte[] bytes) {
        try {
            outputStream.write(bytes);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
